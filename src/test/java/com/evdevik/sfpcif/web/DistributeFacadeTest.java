/*
 * Checks the visitor, Youzan customer, user tag and distribution endpoints end to end, one
 * scenario per test. Each scenario uses a fresh user or a phone() number, so data left by other
 * tests doesn't match.
 */
package com.evdevik.sfpcif.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DistributeFacadeTest extends ApiTest {
    private static final String DISTRIBUTE = "/api/distribute/";

    @Test
    void keepsVisitors() {
        String visitorId = data(post("/api/pcif/visitor/addVisitor", "{'deviceId':'d1'}"), "visitorId");
        assertEquals("d1", data(get("/api/pcif/visitor/queryByVisitorId?visitorId=" + visitorId), "deviceId"));
    }

    @Test
    void keepsYouzanCustomers() {
        // A fresh phone() number serves as a unique open id.
        String openId = phone();
        post("/api/pcif/youzan/customer/add", "{'yzOpenId':'" + openId + "','nickName':'n'}");
        assertEquals("n", data(get("/api/pcif/youzan/customer/query?yzOpenId=" + openId), "nickName"));
        // Adding the same open id again, without a nickname, is expected to fail with 600100.
        assertEquals("600100", code(post("/api/pcif/youzan/customer/add", "{'yzOpenId':'" + openId + "'}")));
    }

    @Test
    void tagsUsers() {
        String userId = addUser();
        post(DISTRIBUTE + "saveUserTag", "{'distributeId':'" + userId + "','userTag':'vip'}");
        post(DISTRIBUTE + "saveUserTag", "{'distributeId':'" + userId + "','userTag':'new'}");
        post(DISTRIBUTE + "deleteUserTag", "{'distributeId':'" + userId + "','userTag':'new'}");
        // Of vip and new, only vip is left after the delete; toString renders the array as JSON
        // text.
        assertEquals("[\"vip\"]", get("/api/pcif/user/tag/queryByUserId?userId=" + userId).at("/data/tags").toString());
        assertEquals(userId, data(get("/api/pcif/user/tag/queryByUserIdsAndTag?userTag=vip&userIds=" + userId), "0/userId"));
    }

    @Test
    void viewsUsersForDistribution() {
        String phone = phone();
        String userId = addUser(phone, "major");
        // Using the phone as the tag makes it unique to this user, so records/0 in the paged query
        // below can only be this user.
        post(DISTRIBUTE + "saveUserTag", "{'distributeId':'" + userId + "','userTag':'" + phone + "'}");
        assertEquals(phone, data(get(DISTRIBUTE + "queryByDistributeId?distributeId=" + userId), "tags/0"));
        assertEquals(userId, data(get(DISTRIBUTE + "getAccountList?accountType=phone&accountId=" + phone), "distributeId"));
        assertEquals(userId, data(post(DISTRIBUTE + "queryListForPage", "{'userType':'major','userTag':'" + phone + "'}"), "records/0/userId"));
        // An account type of qq is expected to be refused with 200101.
        assertEquals("200101", code(get(DISTRIBUTE + "getAccountList?accountType=qq&accountId=" + phone)));
    }
}
