/*
 * Walks the SaaS certification and account-cancellation endpoints through their state changes,
 * checking the codes given for steps taken out of order. Each test reuses one JSON body for all of
 * its calls.
 */
package com.evdevik.sfpcif.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SaasAndAccountCancelTest extends ApiTest {
    private static final String SAAS = "/api/pcif/user/saas/";
    private static final String CANCEL = "/api/sfpcif/account/cancel/";

    @Test
    void certifiesSaasUsers() {
        String userId = addUser();
        String auth = "{'userId':'" + userId + "','productType':'p','certInfo':'c','certStatus':'1'}";
        post(SAAS + "saveCertInfo", auth);
        post(SAAS + "refuse/auth", auth);
        post(SAAS + "auditPass/auth", auth);
        // After the refuse and the audit pass, the status is expected to read 2.
        assertEquals("2", data(get(SAAS + "queryByUserId?productType=p&userId=" + userId), "certStatus"));
        post(SAAS + "updateCertStatus", auth);
        assertEquals("c", data(post(SAAS + "search", "{'userId':'" + userId + "','certStatus':'1'}"), "records/0/certInfo"));
        // Index 2 is the third log entry for this user.
        assertEquals("审核通过", data(get(SAAS + "queryUserByLog?userId=" + userId), "2/authTypeDesc"));
        // The replace is aimed at certStatus, and a status of 3 is expected to be refused with
        // 001000.
        assertEquals("001000", code(post(SAAS + "updateCertStatus", auth.replace("'1'", "'3'"))));
    }

    @Test
    void cancelsAccounts() {
        String phone = phone();
        String userId = addUser(phone, "normal");
        String operate = "{'userId':'" + userId + "','operator':'op'}";
        post(CANCEL + "apply", operate);
        // A second apply while one is pending is expected to fail with 10010003.
        assertEquals("10010003", code(post(CANCEL + "apply", operate)));
        post(CANCEL + "undo", operate);
        post(CANCEL + "apply", operate);
        post(CANCEL + "refuse", operate);
        // Confirming after a refusal is expected to fail with 10010005.
        assertEquals("10010005", code(post(CANCEL + "confirm", operate)));
        post(CANCEL + "apply", operate);
        // While an application is pending, check is expected to report false.
        assertEquals("false", data(get(CANCEL + "check?userId=" + userId), "canCancel"));
        post(CANCEL + "confirm", operate);
        // Once the cancellation is confirmed, applying again is expected to fail with 10010006.
        assertEquals("10010006", code(post(CANCEL + "apply", operate)));
        assertEquals("cancelled", data(get(CANCEL + "list?keyword=" + phone), "records/0/status"));
        post(CANCEL + "cancelAccountForPatient?type=2&operator=op&reason=r&userId=" + addUser(), "");
        // records/0 is expected to be the patient account just cancelled with type 2.
        assertEquals("2", data(get(CANCEL + "list?status=cancelled"), "records/0/type"));
        assertEquals(true, get(CANCEL + "statistics").at("/data/statusCount/undo").asInt() > 0);
        // A user id with no application is expected to be refused with 10010004.
        assertEquals("10010004", code(post(CANCEL + "refuse", "{'userId':'none'}")));
    }
}
