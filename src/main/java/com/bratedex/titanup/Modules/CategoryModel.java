/*
 * Gson-mapped category tree node: Categories holds child CategoryModel objects of the same shape,
 * so the nesting goes as deep as the JSON does. Articles lists the articles attached at this node.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryModel implements Serializable{
    private static final String keyId = "id";
    private static final String keyParentId = "parentId";
    private static final String keyTitle = "title";
    private static final String keyCategories = "categories";
    private static final String keyArticles = "articles";

    @SerializedName("id")
    public Integer Id;

    @SerializedName("parentId")
    public Integer ParentId;

    @SerializedName("title")
    public String Title;

    @SerializedName("categories")
    public ArrayList<CategoryModel> Categories;

    @SerializedName("articles")
    public ArrayList<ArticleModel> Articles;
}
