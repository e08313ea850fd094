package com.evdevik.sfpcif.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PcifUserInfoFacadeTest extends ApiTest {
    private static final String USER = "/api/pcif/user/";

    @Test
    void addsUsers() throws Exception {
        String phone = phone();
        assertEquals("mini", post(USER + "addUserByPhone", "{'phone':'" + phone + "','userType':'normal','scene':'mini'}").at("/data/scene").asText());
        assertEquals("100000", post(USER + "addUserByPhone", "{'phone':'" + phone + "','userType':'normal'}").path("code").asText());
        assertEquals("100101", post(USER + "addUserByPhone", "{'phone':'" + phone() + "'}").path("code").asText());
        assertEquals("001000", post(USER + "addUserByPhone", "{'phone':'" + phone() + "','userType':'vip'}").path("code").asText());
        String userId = post(USER + "addUserByPhoneAndOtherInfo", "{'phone':'" + phone() + "','userType':'test','otherInfo':{'city':'sh'}}")
                .at("/data/userId").asText();
        assertEquals("sh", get("/api/pcif/other/query/getUserInfoByUserIdAndUserKey?userKey=city&userId=" + userId).at("/data/userValue").asText());
        assertEquals("Li", post(USER + "damo/addUserByDetailInfo", "{'phone':'" + phone() + "','userType':'major','name':'Li'}").at("/data/name").asText());
        String wechat = "{'thirdType':'wechat','thirdValue':'wx-" + phone + "','userType':'normal'}";
        assertTrue(post(USER + "userRegister", wechat).path("success").asBoolean());
        assertEquals("100000", post(USER + "userRegister", wechat).path("code").asText());
        assertEquals("200101", post(USER + "userRegister", "{'thirdType':'qq','thirdValue':'1','userType':'normal'}").path("code").asText());
    }

    @Test
    void addsCommunityUsers() throws Exception {
        String phone = phone();
        assertEquals(phone, post(USER + "add/community/user", "{'phone':'" + phone + "','userType':'normal'}").at("/data/phone").asText());
        assertEquals(2, post(USER + "batchAdd/community/user", "[{'phone':'" + phone() + "','userType':'normal'},{'userType':'normal'}]")
                .path("data").size());
        String userId = addUser(phone(), "normal");
        assertEquals(false, get(USER + "queryUserInfoByUserId?userId=" + userId).at("/data/community").asBoolean());
        get(USER + "updateCommunity?userId=" + userId);
        assertEquals(true, get(USER + "queryUserInfoByUserId?userId=" + userId).at("/data/community").asBoolean());
    }

    @Test
    void changesUsers() throws Exception {
        String userId = addUser(phone(), "normal");
        post(USER + "updateUserBaseInfoByUserId", "{'userId':'" + userId + "','alias':'a','scene':'app'}");
        post(USER + "updateUserBaseInfoByUserId", "{'userId':'" + userId + "','name':'n'}");
        assertEquals("a n app", user(userId, "/alias", "/name", "/scene"));
        post(USER + "damo/revertUserInfoByUserId", "{'userId':'" + userId + "','alias':'b'}");
        assertEquals("b null null", user(userId, "/alias", "/name", "/scene"));
        get(USER + "updateUserType?userType=robot&userId=" + userId);
        assertEquals("robot", user(userId, "/userType"));
        post(USER + "batch/updateUserType", "{'userType':'test','userIds':['" + userId + "']}");
        assertEquals("test", user(userId, "/userType"));
        String phone = phone();
        assertTrue(post(USER + "updatePhone", "{'userId':'" + userId + "','phone':'" + phone + "','operator':'op'}").path("success").asBoolean());
        phone = phone();
        post(USER + "updatePhoneAndUserType", "{'userId':'" + userId + "','phone':'" + phone + "','userType':'major'}");
        assertEquals("major", user(userId, "/userType"));
        assertEquals(2, get("/api/pcif/operatorLog/list?operatorType=1&userId=" + userId).path("data").size());
        assertEquals("200103", post(USER + "updatePhone", "{'userId':'" + addUser(phone(), "normal") + "','phone':'" + phone + "'}")
                .path("code").asText());
        assertEquals("100100", post(USER + "updateUserBaseInfoByUserId", "{'alias':'a'}").path("code").asText());
        assertEquals("100001", get(USER + "updateUserType?userType=robot&userId=none").path("code").asText());
    }

    private String user(String userId, String... fields) throws Exception {
        StringBuilder values = new StringBuilder();
        for (String field : fields) {
            values.append(values.length() > 0 ? " " : "").append(get(USER + "queryUserInfoByUserId?userId=" + userId).at("/data" + field).asText());
        }
        return values.toString();
    }

    @Test
    void deletesUsersSoftly() throws Exception {
        String userId = addUser(phone(), "normal");
        get(USER + "deleteUserByUserId?userId=" + userId);
        assertEquals("100001", get(USER + "queryUserInfoByUserId?userId=" + userId).path("code").asText());
        assertEquals("100001", get(USER + "deleteUserByUserId?userId=" + userId).path("code").asText());
        get(USER + "undo/deleteUserByUserId?userId=" + userId);
        assertEquals(userId, user(userId, "/userId"));
        post(USER + "batch/deleteUserByUserIds", "{'userIds':['" + userId + "']}");
        assertEquals("100001", get(USER + "queryUserInfoByUserId?userId=" + userId).path("code").asText());
        post(USER + "batch/undo/deleteUserByUserIds", "{'userIds':['" + userId + "']}");
        assertEquals(userId, user(userId, "/userId"));
        assertEquals("100100", post(USER + "batch/deleteUserByUserIds", "{'userIds':[]}").path("code").asText());
    }

    @Test
    void bindsThirdPartyAccounts() throws Exception {
        String userId = addUser(phone(), "normal");
        String account = "{'userId':'" + userId + "','thirdType':'wechat','thirdValue':'wx" + userId + "'}";
        post("/api/third/bindThirdAccount", account);
        assertEquals(userId, get(USER + "queryUserInfoByThirdValue?thirdType=wechat&thirdValue=wx" + userId).at("/data/userId").asText());
        post("/api/third/unBindThirdAccount", account);
        assertEquals("100001", get(USER + "queryUserInfoByThirdValue?thirdType=wechat&thirdValue=wx" + userId).path("code").asText());
        post(USER + "updateUserThirdRelation", account.replace("wechat", "clinical_platform_public_number"));
        get(USER + "deleteUserThirdRelation?thirdType=clinical_platform_public_number&userId=" + userId);
        assertEquals("100001", get(USER + "queryUserInfoByThirdValue?thirdType=clinical_platform_public_number&thirdValue=wx" + userId)
                .path("code").asText());
        String phone = phone();
        post("/api/third/bindThirdAccount", "{'userId':'" + userId + "','thirdType':'phone','thirdValue':'" + phone + "'}");
        assertEquals(phone, user(userId, "/phone"));
        assertEquals("200103", post("/api/third/bindThirdAccount", "{'userId':'" + addUser(phone(), "normal") + "','thirdType':'phone','thirdValue':'"
                + phone + "'}").path("code").asText());
        assertEquals("200102", post("/api/third/unBindThirdAccount", account.replace("wechat", "phone")).path("code").asText());
        assertEquals("200101", post("/api/third/bindThirdAccount", account.replace("wechat", "qq")).path("code").asText());
    }

    @Test
    void keepsOperatorLog() throws Exception {
        assertEquals(1, post("/api/pcif/operatorLog/add", "{'userId':'u1','operatorType':2,'operator':'op','content':'off'}").path("data").asInt());
        assertEquals("off", get("/api/pcif/operatorLog/list?userId=u1&operatorType=2").at("/data/0/content").asText());
        assertEquals("001000", post("/api/pcif/operatorLog/add", "{'userId':'u1','operatorType':5}").path("code").asText());
    }
}
