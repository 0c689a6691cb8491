/*
 * Turns a TTCustomController into a ValueSet in which every entry but one is a getter that asks
 * the controller when read, so permission flags and device identifiers reflect the controller's
 * answers at read time, not at conversion. The location getter converts through LocationParams on
 * each read. The mediation privacy config is the one entry converted eagerly, via
 * PrivacyConfigBuilder. A null controller yields null.
 */
package com.bytedance.sdk.openadsdk.paramconvert;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.builder.PrivacyConfigBuilder;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

public class  CustomControllerParams {

    public static final ValueSet toValueSet(final TTCustomController controller) {
        ValueSetBuilder b = ValueSetBuilder.create();
        if (controller == null) {
            return null;
        }
        b.putObject(262101, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return controller.isCanUseLocation();
            }
        });
        b.putObject(262102, new ValueSet.ValueGetter() {
            // Each read builds a fresh location ValueSet, and yields null whenever getTTLocation
            // returns null, because LocationParams maps null to null.
            @Override
            public ValueSet get() {
                return LocationParams.toValueSet(controller.getTTLocation());
            }
        });
        b.putObject(262103, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return controller.alist();
            }
        });
        b.putObject(262104, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return controller.isCanUsePhoneState();
            }
        });
        // Identifier getters sit beside the permission flags; both are passed through as they are,
        // and nothing here ties a flag to its identifier.
        b.putObject(262105, new ValueSet.ValueGetter() {
            @Override
            public String get() {
                return controller.getDevImei();
            }
        });
        b.putObject(262106, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return controller.isCanUseWifiState();
            }
        });
        b.putObject(262107, new ValueSet.ValueGetter() {
            @Override
            public String get() {
                return controller.getMacAddress();
            }
        });
        b.putObject(262108, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return controller.isCanUseWriteExternal();
            }
        });
        b.putObject(262109, new ValueSet.ValueGetter() {
            @Override
            public String get() {
                return controller.getDevOaid();
            }
        });
        b.putObject(262110, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return controller.isCanUseAndroidId();
            }
        });
        // Evaluated once, at conversion time, unlike its neighbours, so a privacy config set on
        // the controller afterwards is not reflected.
        b.putObject(262113, controller.getMediationPrivacyConfig() != null
                ? PrivacyConfigBuilder.toValueSet(controller.getMediationPrivacyConfig()) : null);

        b.putObject(262112, new ValueSet.ValueGetter() {
            @Override
            public String get() {
                return controller.getAndroidId();
            }
        });
        b.putObject(262111, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return controller.isCanUsePermissionRecordAudio();
            }
        });
        // The user privacy map is returned as the controller gives it; no copy is made here, so
        // the reader sees that same map object.
        b.putObject(262119, new ValueSet.ValueGetter() {
            @Override
            public Map get() {
                return controller.userPrivacyConfig();
            }
        });
        return b.build();
    }
}
