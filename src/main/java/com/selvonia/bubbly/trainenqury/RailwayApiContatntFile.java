/*
 * Holds the API key and the live-status base URL that LiveTrainStatusActivity joins with a train
 * number and a date. It also holds further web API and page addresses, all as public static,
 * non-final Strings. LiveTrainStatusActivity reads these fields each time it builds a URL, so a
 * reassignment takes effect on the next request.
 */
package com.selvonia.bubbly.trainenqury;

public class RailwayApiContatntFile {

     /**
      * Inserted after "/apikey/" in the live-status URL, followed by a closing slash.
      */
     public static String railway_api_key = "YOUR_RAILWAY_API_KEY";

    /**
     * Must keep its trailing slash: the train number is appended directly, and without the slash
     * the number would run into "train".
     */
    public static String live_train_status_url = "https://api.railwayapi.com/v2/live/train/";

    /**
     * Unlike the base URL above, this one and the API addresses after it already contain fixed
     * path values and an apikey segment, so each is a whole request rather than a prefix.
     */
    public static String station_name_to_code_url = "https://api.railwayapi.com/v2/name-to-code/name/gorakh/apikey/myapikey/";

    public static String station_code_to_name_url = "https://api.railwayapi.com/v2/code-to-name/code/gkp/apikey/myapikey/";

    public static String trin_route_url = "https://erail.in/train-enquiry?view=find";

    public static String train_fare_enqury_url = "https://api.railwayapi.com/v2/fare/train/12555/source/gkp/dest/ndls/age/18/pref/SL/quota/PT/date/15-12-2017/apikey/myapikey/";

    public static String seat_available_url = "https://api.railwayapi.com/v2/check-seat/train/12001/source/BPL/dest/NDLS/date/16-07-2017/pref/CC/quota/GN/apikey/myapikey/";

    public static String pnr_status_detail_url = "https://api.railwayapi.com/v2/pnr-status/pnr/1234567890/apikey/myapikey/";

    public static String Rescheduled_Trains_Url = "https://api.railwayapi.com/v2/rescheduled/date/25-06-2017/apikey/myapikey/";

    public static String train_between_station_url = "https://api.railwayapi.com/v2/between/source/gkp/dest/jat/date/24-06-2017/apikey/myapikey/";

    public static String train_route_url = "https://api.railwayapi.com/v2/route/train/12006/apikey/myapikey/";

    public static String train_name_number_url = "https://api.railwayapi.com/v2/name-number/train/bhopal/apikey/myapikey/";

    public static String train_arrival_url = "https://api.railwayapi.com/v2/arrivals/station/cdg/hours/2/apikey/myapikey/";

    public static String cancelled_train_url = "https://api.railwayapi.com/v2/cancelled/date/26-12-2015/apikey/myapikey/";

    /**
     * The last four entries are web pages on a different host, with no apikey segment.
     */
    public static String seat_avail_url = "http://www.indianrail.gov.in/seat_Avail.html";

    public static String PNR_Status_URL = "http://www.indianrail.gov.in/enquiry/PNR/PnrEnquiry.html?locale=en";

    public static String train_bw_station_url = "http://www.indianrail.gov.in/src_dest_trns.html";

    public static String fair_url = "http://www.indianrail.gov.in/enquiry/FARE/FareEnquiry.html?locale=en";




}
