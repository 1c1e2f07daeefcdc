// Stand-in for MoEngage in-app's InAppMessage (the SDK is not served here): a campaign and its
// meta data. Only the fields the app's MoEngage pieces read.
package com.moengage.inapp;

public class InAppMessage {

    public final CampaignMeta campaignMeta;

    public InAppMessage(String campaignId) {
        campaignMeta = new CampaignMeta(campaignId);
    }

    public static class CampaignMeta {
        public final String campaignId;

        CampaignMeta(String campaignId) {
            this.campaignId = campaignId;
        }
    }
}
