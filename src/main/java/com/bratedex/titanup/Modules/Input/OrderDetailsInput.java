/*
 * Article id and quantity for one order line, private and set only by the constructor.
 */
package com.bratedex.titanup.Modules.Input;

public class OrderDetailsInput {
    private Integer ArticleId;
    private Integer Quantity;

    public OrderDetailsInput(Integer articleId, Integer quantity) {
        ArticleId = articleId;
        Quantity = quantity;
    }
}
