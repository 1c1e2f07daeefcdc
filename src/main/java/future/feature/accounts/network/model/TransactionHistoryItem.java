/*
 * Holds one wallet transaction row from the transaction-history reply, with Moshi mapping each
 * JSON key named in @Json onto a field. Most fields are strings with getter and setter pairs.
 * Amount, total and newDataSetId have only getters, so nothing in this class sets them and their
 * values come from deserialization.
 */
package future.feature.accounts.network.model;

import com.squareup.moshi.Json;

public class TransactionHistoryItem{

	@Json(name="WalletID")
	private String walletID;

	@Json(name="Mobileno")
	private String mobileno;

	@Json(name="FGTxnNumber")
	private String fGTxnNumber;

	@Json(name="StoreName")
	private String storeName;

	/**
	 * A boxed Double rather than a double, so a missing Amount stays null, and unboxing it into a
	 * double throws NullPointerException.
	 */
	@Json(name="Amount")
	private Double amount;

	@Json(name="ID")
	private String iD;

	@Json(name="TransType")
	private String transType;

	/**
	 * The store code is a String here, unlike the int storeCode in MembershipTransactionList.
	 */
	@Json(name="StoreCode")
	private String storeCode;

	@Json(name="TransSubType")
	private String transSubType;

	@Json(name="NewDataSet_Id")
	private String newDataSetId;

	@Json(name="StoreType")
	private String storeType;

	@Json(name="total")
	private Double total;

	@Json(name="TransSource")
	private String transSource;

	/**
	 * The transaction date stays an unparsed string.
	 */
	@Json(name="TransDate")
	private String transDate;

	@Json(name="TransStatus")
	private String transStatus;

	@Json(name="WalletOwner")
	private String walletOwner;

	public void setMobileno(String mobileno){
		this.mobileno = mobileno;
	}

	public String getMobileno(){
		return mobileno;
	}

	public void setFGTxnNumber(String fGTxnNumber){
		this.fGTxnNumber = fGTxnNumber;
	}

	public String getFGTxnNumber(){
		return fGTxnNumber;
	}

	public void setStoreName(String storeName){
		this.storeName = storeName;
	}

	public String getStoreName(){
		return storeName;
	}

	public Double getAmount(){
		return amount;
	}

	public void setTransType(String transType){
		this.transType = transType;
	}

	public String getTransType(){
		return transType;
	}

	public void setStoreCode(String storeCode){
		this.storeCode = storeCode;
	}

	public String getStoreCode(){
		return storeCode;
	}

	public void setTransSubType(String transSubType){
		this.transSubType = transSubType;
	}

	public String getTransSubType(){
		return transSubType;
	}

	public String getNewDataSetId() { return newDataSetId;}

	public void setStoreType(String storeType){
		this.storeType = storeType;
	}

	public String getStoreType(){
		return storeType;
	}

	public Double getTotal(){
		return total;
	}

	public void setTransSource(String transSource){
		this.transSource = transSource;
	}

	public String getTransSource(){
		return transSource;
	}

	public void setTransDate(String transDate){
		this.transDate = transDate;
	}

	public String getTransDate(){
		return transDate;
	}

	public void setTransStatus(String transStatus){
		this.transStatus = transStatus;
	}

	public String getTransStatus(){
		return transStatus;
	}

	public void setWalletOwner(String walletOwner){
		this.walletOwner = walletOwner;
	}

	public String getWalletOwner(){
		return walletOwner;
	}

	public void setID(String iD){
		this.iD = iD;
	}

	public String getID(){
		return iD;
	}

	public void setWalletID(String walletID){
		this.walletID = walletID;
	}

	public String getWalletID(){
		return walletID;
	}

}
