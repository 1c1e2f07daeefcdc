/*
 * Wraps the popular-searches answer as responseData holding three separate tag lists, one per
 * store type as the getters name them; a caller picks the list that matches its store.
 */
package future.feature.search.network.schema;

import future.feature.search.network.model.PopularAtYourClub;

import java.util.List;

/**
 * Popular search tags, one list per store type.
 */
public class PopularAtYourClubSchema {

    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    /**
     * None of the lists is initialised here, so each stays null unless filled.
     */
    public static class ResponseData {

        private List<PopularAtYourClub> easydayData;

        private List<PopularAtYourClub> foodhallData;

        private List<PopularAtYourClub> heritageData;

        public List<PopularAtYourClub> getEasydayData() {
            return easydayData;
        }

        public List<PopularAtYourClub> getFoodhallData() {
            return foodhallData;
        }

        public List<PopularAtYourClub> getHeritageData() {
            return heritageData;
        }
    }
}
