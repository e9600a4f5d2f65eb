/*
 * Serializable bundle pairing an article id and a quantity with an ArticleModel, all assigned once
 * in the constructor.
 */
package com.bratedex.titanup.Modules;

import java.io.Serializable;

public class DetailModel implements Serializable {

    public Integer articleId;
    public Double quantity;
    public ArticleModel article;

    public DetailModel(Integer articleId, Double quantity, ArticleModel article){
        this.articleId = articleId;
        this.quantity = quantity;
        this.article = article;
    }
}
