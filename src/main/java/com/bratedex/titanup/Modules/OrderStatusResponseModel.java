package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Order status report for one partner on one date; Date keeps the raw API string and is not
 * parsed.
 */
public class OrderStatusResponseModel implements Serializable {

    // DEFINICIÓN DE LAS KEYS UTILIZADAS PARA MAPEAR LA RESPUESTA DEL API
    private static final String keyDate = "date";
    private static final String keyPartnerId = "partnerId";
    private static final String keyPartnerName = "partnerName";
    private static final String keyItems = "items";

    // DEFINICIÓN DE LAS PROPIEDADES
    // FECHA DEL REPORTE
    @SerializedName(keyDate)
    public String Date;

    // ID DEL CLIENTE DUEÑO DEL REPORTE
    @SerializedName(keyPartnerId)
    public Integer PartnerId;

    // NOMBRE DEL CLIENTE DUEÑO DEL REPORTE
    @SerializedName(keyPartnerName)
    public String PartnerName;

    // ARREGLO DE LOS ITEMS DEL REPORTE
    @SerializedName(keyItems)
    public ArrayList<ItemOrderStatusModel> Items;
}
