// Stand-in for the PayU SDK (not served here): the hashes of a payment and of its web-service
// commands.
package com.payu.a.c;

public class i {
    private String payment, paymentRelatedDetails, vas, deleteCard;

    public void a(String hash) { payment = hash; }
    public void b(String hash) { deleteCard = hash; }
    public void c(String hash) { vas = hash; }
    public void d(String hash) { paymentRelatedDetails = hash; }

    public String a() { return payment; }
    public String b() { return vas; }
    public String c() { return paymentRelatedDetails; }
}
