/*
 * Holds a wallet transaction-history reply. Moshi maps its PascalCase JSON keys onto these fields
 * through the @Json names, and each history row is read as a TransactionHistoryItem.
 */
package future.feature.accounts.network.model;

import com.squareup.moshi.Json;

import java.util.List;

public class FuturePayWalletResponse{

	@Json(name="ResponseCode")
	private String responseCode;

	@Json(name="TransactionHistory")
	private List<TransactionHistoryItem> transactionHistory;

	/**
	 * TotalRecords is kept as a String, so a caller needs to parse it to get a count.
	 */
	@Json(name="TotalRecords")
	private String totalRecords;

	@Json(name="ResponseMessage")
	private String responseMessage;

	public void setResponseCode(String responseCode){
		this.responseCode = responseCode;
	}

	public String getResponseCode(){
		return responseCode;
	}

	public void setTransactionHistory(List<TransactionHistoryItem> transactionHistory){
		this.transactionHistory = transactionHistory;
	}

	public List<TransactionHistoryItem> getTransactionHistory(){
		return transactionHistory;
	}

	public void setTotalRecords(String totalRecords){
		this.totalRecords = totalRecords;
	}

	public String getTotalRecords(){
		return totalRecords;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public String getResponseMessage(){
		return responseMessage;
	}

	/**
	 * Each field value is wrapped in quotes, and a null field prints as null inside them.
	 */
	@Override
 	public String toString(){
		return 
			"FuturePayWalletResponse{" + 
			"responseCode = '" + responseCode + '\'' + 
			",transactionHistory = '" + transactionHistory + '\'' + 
			",totalRecords = '" + totalRecords + '\'' + 
			",responseMessage = '" + responseMessage + '\'' + 
			"}";
		}
}
