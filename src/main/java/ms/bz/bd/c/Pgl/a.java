/*
 * Carries a configuration record whose fields start empty or at -1 and are filled through the
 * nested builder pgla. The builder's constructors check the required identity values, and its
 * setters each assign one field and return the builder cast to T so calls can be chained. One
 * constructor takes the app id, license and collect mode; the other takes the SDK id, SDK key,
 * license and collect mode. Token observers go into a set, so adding the same observer twice keeps
 * one entry, and null observers are dropped.
 */
package ms.bz.bd.c.Pgl;

import android.text.TextUtils;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class a {
    // Flag values
    public static final int dxrGvĝdxrGvَĝ = 1;
    public static final int R2Hj8ěR2Hj8ॷě = 0;
    public static final int tMOnQĘtMOnQɱĘ = -1;

    // Accepted collect modes
    public static final int JNTrKYĞJNTrKYࣩĞ = 290;
    public static final int DfhPAġDfhPAԝġ = 810;
    public static final int PJkMGğPJkMGݛğ = 99999;

    // App id
    public String BfwkOQĀBfwkOQबĀ = "";
    public String fjJQ4lĄfjJQ4lৌĄ = "";
    public String wouaoząwouaozౖą = "";
    public String ymGUnwĆymGUnwОĆ = "";
    public String NgFxIaćNgFxIaટć = "";
    public String ho8mkĉho8mk͜ĉ = "";
    // SDK id
    public String PMOieYĊPMOieY̗Ċ = "";
    // SDK key
    public String nip33ċnip33Ҥċ = "";
    // License
    public String LNDLHČLNDLH҅Č = "";
    /**
     * Both int fields start at the -1 flag value and change only through the builder; its
     * no-argument method sets the first one to 1.
     */
    public int tt2oĐtt2oࣵĐ = tMOnQĘtMOnQɱĘ;
    public int M2gtođM2gtoঢđ = tMOnQĘtMOnQɱĘ;
    // Collect mode
    public int m6p4xĒm6p4xాĒ = PJkMGğPJkMGݛğ;
    public Map<String, String> tZBK9ĕtZBK9ฤĕ = new HashMap<>();
    public Map<String, String> DolxnĖDolxnෆĖ = new HashMap<>();
    public Set<PglITokenObserver> tiapRėtiapRೞė = new HashSet<>();

    public interface pblb {
    }

    /**
     * The builder is itself an a, so each setter writes straight onto the object being built. T is
     * the concrete builder type, and every return casts this to T without a check.
     */
    public static abstract class pgla<T extends pblb> extends a implements pblb {

        public pgla(String appID, String license, int collectMode) {
            this.BfwkOQĀBfwkOQबĀ = appID;
            this.LNDLHČLNDLH҅Č = license;
            this.m6p4xĒm6p4xాĒ = collectMode;

            // An appID of "0" counts as unset, just like an empty one.
            if (TextUtils.isEmpty(appID) || "0".equals(appID) || TextUtils.isEmpty(license)) {
                throw new IllegalArgumentException("appID or license must be set.");
            }
            // Only the collect modes 290, 810 and 99999 pass this check; any other value, such as
            // 0, throws.
            if (collectMode != a.PJkMGğPJkMGݛğ && collectMode != a.JNTrKYĞJNTrKYࣩĞ && collectMode != a.DfhPAġDfhPAԝġ) {
                throw new IllegalArgumentException("COLLECT_MODE is error ");
            }
        }

        public pgla(String sdkID, String sdkKey, String license, int collectMode) {
            this.PMOieYĊPMOieY̗Ċ = sdkID;
            this.nip33ċnip33Ҥċ = sdkKey;
            this.LNDLHČLNDLH҅Č = license;
            this.m6p4xĒm6p4xాĒ = collectMode;

            // Unlike the other constructor, this one does not check collectMode. An sdkID of "0"
            // is rejected just like an empty one.
            if (TextUtils.isEmpty(sdkID) || "0".equals(sdkID) || TextUtils.isEmpty(sdkKey) || TextUtils.isEmpty(license)) {
                throw new IllegalArgumentException("sdkID or license must be set.");
            }
        }

        /**
         * Each setter writes a field whose name differs from the method's own; this one stores
         * into wouaoząwouaozౖą, so read the body before changing any setter.
         */
        public T LNDLHČLNDLH҅Č(String str) {
            this.wouaoząwouaozౖą = str;
            return (T) this;
        }

        public T M2gtođM2gtoঢđ(int i) {
            this.M2gtođM2gtoঢđ = i;
            return (T) this;
        }

        public T NgFxIaćNgFxIaટć(String str) {
            this.ymGUnwĆymGUnwОĆ = str;
            return (T) this;
        }

        public T PMOieYĊPMOieY̗Ċ(int i) {
            this.tt2oĐtt2oࣵĐ = i;
            return (T) this;
        }

        /**
         * This method returns the builder typed as a rather than T, so a chain that continues
         * after it needs a cast to reach the builder's setters again.
         */
        public a fjJQ4lĄfjJQ4lৌĄ() {
            this.tt2oĐtt2oࣵĐ = dxrGvĝdxrGvَĝ;
            return this;
        }

        public T ho8mkĉho8mk͜ĉ(String str) {
            this.fjJQ4lĄfjJQ4lৌĄ = str;
            return (T) this;
        }

        public T m6p4xĒm6p4xాĒ(String str) {
            this.ho8mkĉho8mk͜ĉ = str;
            return (T) this;
        }

        // A null map is replaced by an empty one
        public T nip33ċnip33Ҥċ(Map<String, String> map) {
            if (map == null) {
                map = new HashMap<>();
            }
            // The caller's map is stored as it is, not copied, so later changes to that map show
            // through in this field.
            this.tZBK9ĕtZBK9ฤĕ = map;
            return (T) this;
        }

        public T tt2oĐtt2oࣵĐ(String str) {
            this.NgFxIaćNgFxIaટć = str;
            return (T) this;
        }

        public T wouaoząwouaozౖą(String key, String value) {
            // Entries are added to the existing map, and a repeated key overwrites the earlier
            // value.
            this.DolxnĖDolxnෆĖ.put(key, value);
            return (T) this;
        }

        public T ymGUnwĆymGUnwОĆ(PglITokenObserver observer) {
            if (observer != null) {
                this.tiapRėtiapRೞė.add(observer);
            }
            return (T) this;
        }
    }

    // Returns the trimmed string, or "" for anything that is not a string
    public String BfwkOQĀBfwkOQबĀ(Object obj) {
        if (obj == null || !(obj instanceof String)) {
            return "";
        }
        return ((String) obj).trim();
    }
}
