/*
 * Drives the user write endpoints: adding users in several ways, community flags, profile, type
 * and phone changes, soft deletion, third-party bindings and the operator log. Each test works on
 * users it creates, and values such as other info carry the phone number so that a lookup matches
 * only that user.
 */
package com.evdevik.sfpcif.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PcifUserInfoFacadeTest extends ApiTest {

    @Test
    void addsUsers() {
        String phone = phone();
        assertEquals("mini", data(post(USER + "addUserByPhone", "{'phone':'" + phone + "','userType':'normal','scene':'mini'}"), "scene"));
        // Registering a phone that addUserByPhone already took is expected to fail with 100000.
        assertEquals("100000", code(post(USER + "userRegister", "{'thirdType':'phone','thirdValue':'" + phone + "','userType':'test'}")));
        assertEquals("L", data(post(USER + "damo/addUserByDetailInfo", "{'userType':'major','name':'L'}"), "name"));
        // The other-info value embeds the phone, so the lookup by k below can match only this
        // user.
        post(USER + "addUserByPhoneAndOtherInfo", "{'userType':'test','otherInfo':{'k':'v" + phone + "'}}");
        assertEquals("test", data(get(USER + "query/getUserInfoByOtherInfo?userKey=k&userValue=v" + phone), "userType"));
        // An add with no phone is expected to fail with 001000.
        assertEquals("001000", code(post(USER + "addUserByPhone", "{'userType':'vip'}")));
    }

    @Test
    void addsCommunityUsers() {
        // The batch answers with one entry per user sent.
        assertEquals(2, post(USER + "batchAdd/community/user", "[{'userType':'normal'},{'userType':'robot'}]").path("data").size());
        String userId = addUser();
        get(USER + "updateCommunity?userId=" + userId);
        // user() returns the field as text, so the flag compares as "true".
        assertEquals("true", user(userId, "community"));
    }

    @Test
    void changesUsers() {
        String userId = addUser();
        post(USER + "updateUserBaseInfoByUserId", "{'userId':'" + userId + "','alias':'a'}");
        post(USER + "damo/revertUserInfoByUserId", "{'userId':'" + userId + "','name':'m'}");
        // The revert carried only a name, and alias is expected to come back as JSON null, which
        // asText renders as "null".
        assertEquals("null m", user(userId, "alias") + " " + user(userId, "name"));
        get(USER + "updateUserType?userType=robot&userId=" + userId);
        post(USER + "batch/updateUserType", "{'userType':'test','userIds':['" + userId + "']}");
        assertEquals("test", user(userId, "userType"));
        String phone = phone();
        // Moves to a throwaway number first, so the combined update below has to change the phone
        // again.
        post(USER + "updatePhone", "{'userId':'" + userId + "','phone':'" + phone() + "'}");
        post(USER + "updatePhoneAndUserType", "{'userId':'" + userId + "','phone':'" + phone + "','userType':'major'}");
        assertEquals(phone + " major", user(userId, "phone") + " " + user(userId, "userType"));
        // Two entries of operator type 1 are expected for this user from the changes above.
        assertEquals(2, get("/api/pcif/operatorLog/list?operatorType=1&userId=" + userId).path("data").size());
        // A second user taking a phone already held is expected to fail with 200103.
        assertEquals("200103", code(post(USER + "updatePhone", "{'userId':'" + addUser(phone(), "test") + "','phone':'" + phone + "'}")));
    }

    @Test
    void deletesUsersSoftly() {
        String userId = addUser();
        get(USER + "deleteUserByUserId?userId=" + userId);
        // While the user is deleted, the lookup answers with code 100001, which user() returns in
        // place of the field.
        assertEquals("100001", user(userId, "userId"));
        get(USER + "undo/deleteUserByUserId?userId=" + userId);
        post(USER + "batch/deleteUserByUserIds", "{'userIds':['" + userId + "']}");
        assertEquals("100001", user(userId, "userId"));
        post(USER + "batch/undo/deleteUserByUserIds", "{'userIds':['" + userId + "']}");
        // Only after both undos does the user read back.
        assertEquals(userId, user(userId, "userId"));
    }

    @Test
    void bindsThirdPartyAccounts() {
        String phone = phone();
        String userId = addUser();
        String account = "{'userId':'" + userId + "','thirdType':'wechat','thirdValue':'" + phone + "'}";
        post("/api/third/bindThirdAccount", account);
        post(USER + "updateUserThirdRelation", account.replace("wechat", "clinical_platform_public_number"));
        post("/api/third/unBindThirdAccount", account);
        get(USER + "deleteUserThirdRelation?thirdType=clinical_platform_public_number&userId=" + userId);
        post("/api/third/bindThirdAccount", account.replace("wechat", "phone"));
        // After the wechat and public-number relations are removed, one third-party entry is
        // expected to remain.
        assertEquals(1, get(USER + "query/queryUserFullInfo?userId=" + userId).at("/data/thirdInfos").size());
        // Unbinding the phone is expected to fail with 200102.
        assertEquals("200102", code(post("/api/third/unBindThirdAccount", account.replace("wechat", "phone"))));
    }

    @Test
    void keepsOperatorLog() {
        post("/api/pcif/operatorLog/add", "{'userId':'u1','operatorType':2,'content':'off'}");
        assertEquals("off", data(get("/api/pcif/operatorLog/list?userId=u1&operatorType=2"), "0/content"));
        // An operator type of 5 is expected to be refused with 001000.
        assertEquals("001000", code(post("/api/pcif/operatorLog/add", "{'userId':'u1','operatorType':5}")));
    }
}
