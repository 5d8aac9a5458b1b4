/*
 * Wraps a single page address, set by the constructor and read back through getWeb_url.
 */
package com.selvonia.bubbly.PojoClass;

public class WebViewPojoClass {
    public WebViewPojoClass(String web_url) {
        this.web_url = web_url;
    }
    String web_url;

    public String getWeb_url() {
        return web_url;
    }


}
