/*
 * Holds a response made of a message, an error string and a nested set of ad-unit identifiers,
 * each reached through a plain getter and setter pair. All values are kept as strings exactly as
 * set, with no parsing or checks here. toString joins the top-level fields and the nested Ads text
 * into one line.
 */
package com.belvetix.easypuddingRecipes.response;

public class PromotersResponse {
    private String message;

    private String error;

    private Ads ads;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Ads getAds() {
        return ads;
    }

    public void setAds(Ads ads) {
        this.ads = ads;
    }

    @Override
    public String toString() {
        // A null ads prints as "null"; otherwise the nested Ads text is embedded.
        return "ClassPojo [message = " + message + ", error = " + error + ", ads = " + ads + "]";
    }

    /**
     * Ads is an inner, non-static class, so plain Java code can only create it through an existing
     * PromotersResponse instance.
     */
    public class Ads {
        private String startapp_ad_id;

        private String id;

        private String admob_native_ad_id;

        private String myapps_id;

        /**
         * Stored as given; this class neither interprets nor checks the status value.
         */
        private String status;

        private String admob_full_ad_id;

        private String admob_banner_ad_id;

        private String admob_video_ad_id;

        public String getStartapp_ad_id() {
            return startapp_ad_id;
        }

        public void setStartapp_ad_id(String startapp_ad_id) {
            this.startapp_ad_id = startapp_ad_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdmob_native_ad_id() {
            return admob_native_ad_id;
        }

        public void setAdmob_native_ad_id(String admob_native_ad_id) {
            this.admob_native_ad_id = admob_native_ad_id;
        }

        public String getMyapps_id() {
            return myapps_id;
        }

        public void setMyapps_id(String myapps_id) {
            this.myapps_id = myapps_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAdmob_full_ad_id() {
            return admob_full_ad_id;
        }

        public void setAdmob_full_ad_id(String admob_full_ad_id) {
            this.admob_full_ad_id = admob_full_ad_id;
        }

        public String getAdmob_banner_ad_id() {
            return admob_banner_ad_id;
        }

        public void setAdmob_banner_ad_id(String admob_banner_ad_id) {
            this.admob_banner_ad_id = admob_banner_ad_id;
        }

        public String getAdmob_video_ad_id() {
            return admob_video_ad_id;
        }

        public void setAdmob_video_ad_id(String admob_video_ad_id) {
            this.admob_video_ad_id = admob_video_ad_id;
        }

        @Override
        public String toString() {
            // Every field is printed, and unset ones appear as "null".
            return "ClassPojo [startapp_ad_id = " + startapp_ad_id + ", id = " + id + ", admob_native_ad_id = " + admob_native_ad_id + ", myapps_id = " + myapps_id + ", status = " + status + ", admob_full_ad_id = " + admob_full_ad_id + ", admob_banner_ad_id = " + admob_banner_ad_id + ", admob_video_ad_id = " + admob_video_ad_id + "]";
        }
    }

}
