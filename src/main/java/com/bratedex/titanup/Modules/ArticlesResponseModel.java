/*
 * Gson-mapped response pairing an articles list with an Integer total; either stays null when its
 * key is missing.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticlesResponseModel implements Serializable {

    private static final String keyArticles = "articles";
    private static final String keyTotal = "total";

    @SerializedName("articles")
    public ArrayList<ArticleModel> Articles;

    @SerializedName("total")
    public Integer Total;
}
