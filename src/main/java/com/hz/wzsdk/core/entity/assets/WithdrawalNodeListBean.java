package com.hz.wzsdk.core.entity.assets;

import com.hz.lib.xutil.app.AppUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;

import java.util.List;

/**
 * The apps through which a withdrawal can be made (answer apps), as the server lists them, with
 * look-ups over the list: is a package listed, which listed app is installed, which is the wz app.
 */
public class WithdrawalNodeListBean {
    private List<NodeListItemBean> list;

    public List<NodeListItemBean> getList() {
        return list;
    }

    /** The package of the first listed app that is installed, or null. */
    public String isInstallPackage() {
        NodeListItemBean item = hasInstallPackage();
        return item == null ? null : item.getPackageName();
    }

    /** The package when it is in the list, else null. */
    public String isExistPackage(String packageName) {
        NodeListItemBean item = find(packageName);
        return item == null ? null : item.getPackageName();
    }

    /** The first listed app that is installed, or null. */
    public NodeListItemBean hasInstallPackage() {
        if (list == null) {
            return null;
        }
        for (NodeListItemBean item : list) {
            if (item != null && item.getPackageName() != null && AppUtils.isInstallApp(item.getPackageName())) {
                return item;
            }
        }
        return null;
    }

    /** The listed entry of the wz app (ContentConfig's wz package name), or null. */
    public NodeListItemBean findWzPackage() {
        return ContentConfig.mBaseFinalBean == null ? null : find(ContentConfig.mBaseFinalBean.getWz_package_name());
    }

    private NodeListItemBean find(String packageName) {
        if (list == null || packageName == null) {
            return null;
        }
        for (NodeListItemBean item : list) {
            if (item != null && packageName.equals(item.getPackageName())) {
                return item;
            }
        }
        return null;
    }

    public static class NodeListItemBean {
        private String appName;
        private String appIcon;
        private String packageName;

        public String getAppName() {
            return appName;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public String getPackageName() {
            return packageName;
        }
    }
}
