/*
 * Callbacks for showing, hiding, selecting, dismissing and confirming a banner item.
 */
package novel.pay.preview;

public interface VipBannerListener {
    void onShow(int index);

    void onHide(int index);

    void onSelect(int id);

    void onDismiss();

    void onConfirm();
}
