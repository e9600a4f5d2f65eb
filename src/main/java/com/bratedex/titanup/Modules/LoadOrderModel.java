/*
 * Maps one load order from the API, covering its dates, weights, transport parties and the
 * permission flags the server sends. hasAction and canChangePlates combine those flags, and
 * canChangePlates also checks the logged-in user's role through AuthenticationUtil.
 * getStatusTimeline turns the stage dates and weights into a StatusTimeline of eight fixed steps
 * in load order, each tagged with a LoadOrderStatusEnum value, and it rebuilds the timeline on
 * every call.
 */
package com.bratedex.titanup.Modules;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Enums.LoadOrderStatusEnum;
import com.bratedex.titanup.Utilities.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class LoadOrderModel implements Serializable {

    private static final String keyId = "id";
    private static final String keyStatusId = "statusId";
    private static final String keyStatusText = "statusText";
    private static final String keyCreatedOn = "createdOn";
    private static final String keyCreatedBy = "createdBy";
    private static final String keyEntryDate = "entryDate";
    private static final String keyMeasureDate = "measureDate";
    private static final String keyLoadStartDate = "loadStartDate";
    private static final String keyLoadEndDate = "loadEndDate";
    private static final String keyExitDate = "exitDate";
    private static final String keyTotal = "total";
    private static final String keyTotalQuantity = "totalQuantity";
    private static final String keyExportType = "exportType";
    private static final String keyCementType = "cementType";
    private static final String keyDeliveryType = "deliveryType";
    private static final String keySalesOrder = "salesOrder";
    private static final String keyTransporter = "transporter";
    private static final String keyDriver = "driver";
    private static final String keyVehicle = "vehicle";
    private static final String keyDetails = "details";
    private static final String keyTransportSubtype = "transportSubtype";
    private static final String keyWarehouse = "warehouse";
    private static final String keyType = "type";
    private static final String keyYear = "year";
    private static final String keyExternalId = "externalId";
    private static final String keyExitWeight = "exitWeight";
    private static final String keyEmptyWeight = "emptyWeight";
    private static final String keySiloQuantity = "siloQuantity";
    private static final String keySiloNumber = "siloNumber";
    private static final String keyDriverNumber = "driverNumber";
    private static final String keyTrailerCode = "trailerCode";
    private static final String keyTrailerTruckCode = "trailerTruckCode";
    private static final String keyDisposition = "disposition";
    private static final String keyInvoiceStatus = "invoiceStatus";
    private static final String keyMetadata = "metadata";
    private static final String keyMetadataObject = "metadataObject";
    private static final String keyProofOfDelivery = "proofOfDelivery";
    private static final String keyIsDelivered = "isDelivered";

    private static final String keyCanCancelOrder = "canCancelOrder";
    private static final String keyCanTransporterReject = "canTransporterReject";
    private static final String keyCanTransporterAccept = "canTransporterAccept";
    private static final String keyCanAssignTransporter = "canAssignTransporter";
    private static final String keyCanDownloadDocument = "canDownloadDocument";
    private static final String keyCanMarkAsDelivered = "canMarkAsDelivered";
    private static final String keyCanChangeVehicleMeta = "canChangeVehicleMeta";
    private static final String keyCanClientChangeVehicleMeta = "canClientChangeVehicleMeta";


    /**
     * Set fresh by getStatusTimeline on each call. addStatusToList appends to it only when it is
     * non-null, so it has to be created before any step is added.
     */
    private StatusTimeline statusTimeline;


    @SerializedName(keyId)
    public Integer Id;

    @SerializedName(keyStatusId)
    public Integer StatusId;

    @SerializedName(keyStatusText)
    public String StatusText;

    @SerializedName(keyCreatedOn)
    public String CreatedOn;

    @SerializedName(keyCreatedBy)
    public String CreatedBy;

    @SerializedName(keyEntryDate)
    public String EntryDate;

    @SerializedName(keyMeasureDate)
    public String MeasureDate;

    @SerializedName(keyLoadStartDate)
    public String LoadStartDate;

    @SerializedName(keyLoadEndDate)
    public String LoadEndDate;

    @SerializedName(keyExitDate)
    public String ExitDate;

    @SerializedName(keyTotal)
    public Double Total;

    @SerializedName(keyTotalQuantity)
    public Double TotalQuantity;

    @SerializedName(keyExportType)
    public Integer ExportType;

    @SerializedName(keyCementType)
    public Integer CementType;

    @SerializedName(keyDeliveryType)
    public Integer DeliveryType;

    /**
     * The related sales order is typed as OrderModel here, not as SalesOrderModel.
     */
    @SerializedName(keySalesOrder)
    public OrderModel SalesOrder;

    @SerializedName(keyTransporter)
    public TransporterModel Transporter;

    @SerializedName(keyDriver)
    public DriverModel Driver;

    @SerializedName(keyVehicle)
    public VehicleModel Vehicle;

    @SerializedName(keyDetails)
    public ArrayList<OrderDetailsModel> Details;

    @SerializedName(keyTransportSubtype)
    public Integer TransportSubtype;

    @SerializedName(keyWarehouse)
    public String Warehouse;

    @SerializedName(keyType)
    public String Type;

    @SerializedName(keyYear)
    public Integer Year;

    @SerializedName(keyExternalId)
    public Integer ExternalId;

    /**
     * ExitWeight and EmptyWeight are attached to the exit and measure steps of the status
     * timeline.
     */
    @SerializedName(keyExitWeight)
    public Double ExitWeight;

    @SerializedName(keyEmptyWeight)
    public Double EmptyWeight;

    @SerializedName(keySiloQuantity)
    public Double SiloQuantity;

    @SerializedName(keySiloNumber)
    public Integer SiloNumber;

    @SerializedName(keyDriverNumber)
    public Integer DriverNumber;

    @SerializedName(keyTrailerCode)
    public String TrailerCode;

    @SerializedName(keyTrailerTruckCode)
    public String TrailerTruckCode;

    @SerializedName(keyDisposition)
    public String Disposition;

    @SerializedName(keyInvoiceStatus)
    public Integer InvoiceStatus;

    /**
     * Metadata holds the raw string, and MetadataObject holds a parsed latitude/longitude object;
     * both are read from JSON independently.
     */
    @SerializedName(keyMetadata)
    public String Metadata;

    @SerializedName(keyMetadataObject)
    public MetadataModel MetadataObject;

    @SerializedName(keyProofOfDelivery)
    public String ProofOfDelivery;

    /**
     * Gson runs the class's implicit no-argument constructor, so any flag missing from the JSON
     * keeps its default of false.
     */
    @SerializedName(keyCanCancelOrder)
    public Boolean CanCancelOrder = false;

    @SerializedName(keyCanTransporterReject)
    public Boolean CanTransporterReject = false;

    @SerializedName(keyCanTransporterAccept)
    public Boolean CanTransporterAccept = false;

    @SerializedName(keyCanAssignTransporter)
    public Boolean CanAssignTransporter = false;

    @SerializedName(keyCanDownloadDocument)
    public Boolean CanDownloadDocument = false;

    @SerializedName(keyCanMarkAsDelivered)
    public Boolean CanMarkAsDelivered = false;

    @SerializedName(keyIsDelivered)
    public Boolean IsDelivered = false;

    @SerializedName(keyCanChangeVehicleMeta)
    public Boolean CanChangeVehicleMeta = false;

    @SerializedName(keyCanClientChangeVehicleMeta)
    public Boolean CanClientChangeVehicleMeta = false;

    /**
     * Returns true when any listed flag is true or when the user may change plates. IsDelivered
     * counts as an action here, while CanDownloadDocument is not checked.
     */
    public Boolean hasAction() {
        return CanCancelOrder || CanTransporterReject || CanTransporterAccept
                || CanAssignTransporter || CanMarkAsDelivered || IsDelivered || canChangePlates();
    }

    /**
     * With no logged-in user this returns false. A client needs CanClientChangeVehicleMeta, and an
     * employee needs CanChangeVehicleMeta. For example, an employee with only
     * CanClientChangeVehicleMeta set gets false.
     */
    public boolean canChangePlates() {
        UserLoginModel user = AuthenticationUtil.getUser();
        if (user != null)
            return (CanClientChangeVehicleMeta && user.isClient())
                    || (CanChangeVehicleMeta && user.isEmployee());
        return false;
    }

    /**
     * The steps are added in fixed order from created to delivered, and StatusId is passed to the
     * timeline. The accept step has no date (null) and the delivered step has "". Only the measure
     * and exit steps carry a weight (EmptyWeight and ExitWeight), and every other step gets null.
     */
    public StatusTimeline getStatusTimeline(Context context) {
        statusTimeline = new StatusTimeline(StatusId);
        addStatusToList(context.getString(R.string.created), Util.formatDateHour(CreatedOn), LoadOrderStatusEnum.Approved.value, null);
        addStatusToList(context.getString(R.string.accept), null, LoadOrderStatusEnum.AcceptedByTransporter.value, null);
        addStatusToList(context.getString(R.string.entry), Util.formatDateHour(EntryDate), LoadOrderStatusEnum.Entered.value, null);
        addStatusToList(context.getString(R.string.measure), Util.formatDateHour(MeasureDate), LoadOrderStatusEnum.Measuring.value, EmptyWeight);
        addStatusToList(context.getString(R.string.load_start), Util.formatDateHour(LoadStartDate), LoadOrderStatusEnum.LoadStart.value, null);
        addStatusToList(context.getString(R.string.load_end), Util.formatDateHour(LoadEndDate), LoadOrderStatusEnum.LoadEnd.value, null);
        addStatusToList(context.getString(R.string.exit), Util.formatDateHour(ExitDate), LoadOrderStatusEnum.Exit.value, ExitWeight);
        addStatusToList(context.getString(R.string.delivered),"", LoadOrderStatusEnum.Delivered.value, null);
        return statusTimeline;
    }

    /**
     * The date is passed through Util.formatDateHour again when the item is built. The call does
     * nothing if statusTimeline has not been created.
     */
    private void addStatusToList(String title, String date, Integer status, Double weight) {
        if (statusTimeline != null) {
            StatusTimelineItem statusTimelineItem = new StatusTimelineItem(title, Util.formatDateHour(date), status, weight);
            statusTimeline.add(statusTimelineItem);
        }
    }
}
