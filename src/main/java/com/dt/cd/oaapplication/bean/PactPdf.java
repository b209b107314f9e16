package com.dt.cd.oaapplication.bean;

/**
 * The preview file of a contract, a name under Public/images/pactPDF/.
 */
public class PactPdf {
    private String url;

    public String getUrl() {
        return url;
    }
}
