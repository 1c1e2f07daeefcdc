/*
 * Wallet details and a transaction result decoded by Moshi. Each field is bound to a capitalised
 * JSON key through its @Json name. All values are strings except linkedwallet, and toString joins
 * every field into one line.
 */
package future.feature.scan.network.model.futurepayresponse;

import com.squareup.moshi.Json;

public class ResponseData{

	@Json(name = "AvailableBalance")
	private String availableBalance;

	@Json(name = "Email")
	private String email;

	/**
	 * Primitive int: an absent key leaves 0, and a JSON null makes Moshi throw instead of
	 * decoding.
	 */
	@Json(name = "Linkedwallet")
	private int linkedwallet;

	@Json(name = "ResponseCode")
	private String responseCode;

	/**
	 * Key DOB lands in field doB and is read through getDob.
	 */
	@Json(name = "DOB")
	private String doB;

	@Json(name = "ResponseMessage")
	private String responseMessage;

	@Json(name = "FirstName")
	private String firstName;

	@Json(name = "LastName")
	private String lastName;

	@Json(name = "TransId")
	private String transId;

	@Json(name = "TransRefNo")
	private String transRefNo;

	@Json(name = "TopUpBalance")
	private String topUpBalance;

	public int getLinkedwallet(){
		return linkedwallet;
	}

	public String getResponseCode(){
		return responseCode;
	}

	public String getEmail() {
		return email;
	}

	public String getAvailableBalance() {
		return availableBalance;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getDob() {
		return doB;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public String getLastName() {
		return lastName;
	}

	public String getTransId() {
		return transId;
	}

	public String getTransRefNo() {
		return transRefNo;
	}

	public String getTopUpBalance() {
		return topUpBalance;
	}


	/**
	 * Prints every field, including email, names and date of birth, so any log of this text
	 * carries those values too.
	 */
	@Override
	public String toString() {
		return "FuturePayWalletTransactionResponse{" +
				"linkedwallet = '" + linkedwallet + '\'' +
				",responseCode = '" + responseCode + '\'' +
				",email = '" + email + '\'' +
				",availableBalance = '" + availableBalance + '\'' +
				",firstName = '" + firstName + '\'' +
				",dOB = '" + doB + '\'' +
				",responseMessage = '" + responseMessage + '\'' +
				",lastName = '" + lastName + '\'' +
				",transId = '" + transId + '\'' +
				",transRefNo = '" + transRefNo + '\'' +
				",topUpBalance = '" + topUpBalance + '\'' +
				"}";
	}
}
