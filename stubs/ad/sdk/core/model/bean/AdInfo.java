/* Stand-in for the novel ad SDK's ad info bean (outside code no registry serves): the ad info text of one parsed ad. */
package ad.sdk.core.model.bean;

public class AdInfo {
    public String info;
}
