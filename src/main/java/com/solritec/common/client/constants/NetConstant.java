/*
 * Holds the news page base URL as a constant.
 */
package com.solritec.common.client.constants;

public class NetConstant {

    //漫画新闻
    public static final String NEWS_URL = "https://www.readerapp.example/";


}
