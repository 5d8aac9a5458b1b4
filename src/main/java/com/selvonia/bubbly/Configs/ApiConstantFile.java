/*
 * Holds web page addresses as public static String fields, grouped as content pages, market-widget
 * pages and live-rate pages. None of the fields are final, so any code can reassign one at run
 * time and every later reader then sees the new value.
 */
package com.selvonia.bubbly.Configs;

public class ApiConstantFile {

    public static String shayari_url = "http://www.shayarilinks.com/punjabi-shayari/punjabi-love-shayari-rabb-da";
    public static String kids_education_url = "https://kidshealth.org/en/parents/school-help-elementary.html";
    public static String whatsapp_status_url = "http://www.status77.in/2015/03/cool-whatsapp-status.html";
    /**
     * These three widget addresses share one host and differ only in their last path segment.
     */
    public static String commodities_url = "https://in.widgets.investing.com/live-commodities";
    public static String currency_cross_rates_url = "https://in.widgets.investing.com/live-currency-cross-rates";
    public static String indices_url = "https://in.widgets.investing.com/live-indices";
    
    
    /**
     * A second group of rate pages. Its names differ from the lowercase group above only in letter
     * case (Commodities_URL against commodities_url), so the two are easy to mix up.
     */
    public static String Commodities_URL = "http://24rate.net/live-int-rate.html";
    public static String MCX_URL = "http://24rate.net/live-mcx-rate.html";
    /**
     * The two *_SCRIPT_URL entries name a host by numeric address and port 8080, over plain http,
     * instead of the named rate site.
     */
    public static String MCX_SCRIPT_URL = "http://203.0.113.10:8080/24ratecaching/index.html";
    public static String NCDX_URL = "http://24rate.net/live-ncdx-rate.html";
    public static String NCDX_SCRIPT_URL = "http://203.0.113.10:8080/24ratecaching/indexncdex.html";
    public static String Crypto_URL = "https://coinmarketcap.com/";
    public static String MCX2_URL = "http://www.mcxliverates.in/";


}
