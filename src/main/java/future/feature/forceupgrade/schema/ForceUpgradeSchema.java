/*
 * Models the version-check response read with Moshi. The top-level fields use their own names as
 * JSON keys, while ResponseData maps snake_case keys through @Json. Both classes are marked for
 * validation through RaveValidatorFactory.
 */
package future.feature.forceupgrade.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class ForceUpgradeSchema {
    private String responseCode;
    private String responseMessage;
    private ResponseData responseData;

    /**
     * @return returns the responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * @return returns the responseMessage
     */
    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * @return return the resonseData
     */
    public ResponseData getResponseData() {
        return responseData;
    }

    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseData {
        @Json(name = "version_name")
        private String versionName;
        /**
         * Kept as a string, so callers must parse it, as ForceUpgradeManager does with
         * Integer.parseInt.
         */
        @Json(name = "version_code")
        private String versionCode;
        @Json(name = "version_severity")
        private String versionSeverity;
        @Json(name = "is_version_upgrade")
        private String isVersionUpgrade;
        @Json(name = "app_download_url")
        private String appDownloadUrl;

        /**
         * @return return the versionName
         */
        public String getVersionName() {
            return versionName;
        }

        /**
         * @return return the versionCode
         */
        public String getVersionCode() {
            return versionCode;
        }

        /**
         * @return return the versionSeverity
         */
        public String getVersionSeverity() {
            return versionSeverity;
        }

        /**
         * True only for "yes" in any letter case. Null, "no" and "true" all give false.
         */
        public boolean getIsVersionUpgrade() {
            return null != isVersionUpgrade && isVersionUpgrade.equalsIgnoreCase("Yes");
        }

        /**
         * @return return the appDownloadUrl
         */
        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }
    }
}
