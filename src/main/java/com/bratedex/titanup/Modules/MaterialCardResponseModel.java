package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Material card for a single partner; each ItemReportModel in Items is one row of the card.
 */
public class MaterialCardResponseModel implements Serializable {

    // DEFINICIÓN DE LAS KEYS UTILIZADAS PARA MAPEAR LA RESPUESTA DEL API
    private static final String keyPartnerId = "partnerId";
    private static final String keyPartnerName = "partnerName";
    private static final String keyItems = "items";

    // DEFINICIÓN DE LAS PROPIEDADES
    // ID DEL CLIENTE DUEÑO DE LA TARJETA DE MATERIALES
    @SerializedName(keyPartnerId)
    public Integer PartnerId;

    // NOMBRE DEL CLIENTE DUEÑO DE LA TARJETA DE MATERIALES
    @SerializedName(keyPartnerName)
    public String PartnerName;

    // ARREGLO DE LOS ITEMS DE LA TARJETA DE MATERIALES
    @SerializedName(keyItems)
    public ArrayList<ItemReportModel> Items;
}
