/*
 * Exercises the user read endpoints: single lookups by phone, alias and third-party value, batch
 * lookups, other-info reads, paging and counts, and the Elasticsearch sync and list. Its own
 * addUser gives each user an alias, a name and an other-info value built from the phone, so every
 * lookup key matches one user only.
 */
package com.evdevik.sfpcif.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class PcifUserInfoQueryFacadeTest extends ApiTest {

    /**
     * Overloads the inherited addUser; for phone 113800001 it sets alias a113800001, name
     * n113800001 and k = v113800001.
     */
    private String addUser(String phone) {
        String userId = addUser(phone, "normal");
        post(USER + "updateUserBaseInfoByUserId", "{'userId':'" + userId + "','alias':'a" + phone + "','name':'n" + phone + "'}");
        post("/api/pcif/other/saveUserOtherInfoByUserId", "[{'userId':'" + userId + "','userKey':'k','userValue':'v" + phone + "'}]");
        return userId;
    }

    @Test
    void looksUpOneUser() {
        String phone = phone();
        String userId = addUser(phone);
        for (String url : List.of("query/queryUserInfoByPhone?phone=" + phone, "query/queryByAlias?alias=a" + phone,
                "query/getUserThirdInfoByUserIdAndType?thirdType=phone&userId=" + userId, "queryThirdInfoByThirdValue?thirdType=phone&thirdValue=" + phone)) {
            // The url is passed as the failure message to show which lookup failed.
            assertEquals(userId, data(get(USER + url), "userId"), url);
        }
    }

    @Test
    void looksUpUsersInBatch() {
        String phone = phone();
        String userId = addUser(phone);
        String ids = "['" + userId + "','" + addUser(phone()) + "']";
        get(USER + "deleteUserByUserId?userId=" + userId);
        // The deleted user is expected to be left out here, while fetchSimpleInfoByUserIds below
        // still returns both.
        assertEquals(1, post(USER + "query/queryInfoByUserIds", "{'userIds':" + ids + "}").path("data").size());
        assertEquals(2, post(USER + "query/fetchSimpleInfoByUserIds", ids).path("data").size());
        get(USER + "undo/deleteUserByUserId?userId=" + userId);
        assertEquals(userId, data(post(USER + "query/postQueryUserInfoByPhones", "['" + phone + "']"), "0/userId"));
        // The numeric id goes into the array unquoted.
        assertEquals(userId, data(post(USER + "queryUserIdsByIds", "[" + user(userId, "id") + "]"), "0"));
    }

    @Test
    void readsUsersWithOtherInfo() {
        String phone = phone();
        String userId = addUser(phone);
        assertEquals("v" + phone, data(get(USER + "query/getOtherBaseInfo?userId=" + userId), "otherInfo/k"));
        assertEquals("v" + phone, data(get(USER + "query/queryUserFullInfo?userId=" + userId), "otherInfo/k"));
    }

    @Test
    void pagesThroughUsers() {
        String phone = phone();
        String userId = addUser(phone);
        // Page 2 of size 1 is expected to hold exactly one record.
        assertEquals(1, post(USER + "query/queryAllUserInfoOrderById", "{'current':2,'size':1}").at("/data/records").size());
        assertEquals(userId, data(get(USER + "query/queryByKeywordAndUserType?userTypes=normal&keywords=n" + phone + "&current=1&size=1"),
                "records/0/userId"));
        // A start time far in the future matches no users.
        assertEquals("0", data(post(USER + "query/queryFullUserInfoByPage", "{'startTime':'2999-01-01'}"), "total"));
        assertEquals("001000", code(get(USER + "query/queryByUserType?userType=vip&current=1&size=5")));
    }

    @Test
    void countsUsersAndReadsDictionaries() {
        long count = get(USER + "query/all").path("data").asLong();
        // The 9 prefix gives ten digits, e.g. 9113800007, above the nine-digit numbers phone()
        // makes, so this robot phone is expected to be the highest.
        String phone = "9" + phone();
        String userId = addUser(phone, "robot");
        post(USER + "updateUserBaseInfoByUserId", "{'userId':'" + userId + "','alias':'r" + phone + "','headUrl':'h'}");
        assertEquals(count + 1, get(USER + "query/all").path("data").asLong());
        // The answer maps alias to head URL, so the alias is the key.
        assertEquals("h", data(post(USER + "query/queryInitAliasHeadUrl", ""), "r" + phone));
        assertEquals(phone, get(USER + "getMaxRobotPhone").path("data").asText());
    }

    @Test
    void syncsUsersToTheIndexAndListsThem() throws Exception {
        String list = "/api/pcif/search/list?page=1&pageSize=1";
        addUser();
        // No server listens on 19200 yet, so sync and list are expected to fail with 300001 and
        // 300003.
        assertEquals("300001", code(post("/api/pcif/search/syncToEs", "{}")));
        assertEquals("300003", code(get(list)));
        // Runs stubs/es/EsStandIn.java as a source file in a separate JVM, on the port the test
        // properties set for pcif.es.url.
        Process es = new ProcessBuilder(ProcessHandle.current().info().command().get(), "stubs/es/EsStandIn.java", "19200").inheritIO().start();
        try {
            // Polls up to 100 times, 100 ms apart, about 10 seconds in all, until list succeeds
            // and the server is known to be up.
            for (int i = 0; i < 100 && !get(list).path("success").asBoolean(); i++) {
                Thread.sleep(100);
            }
            String userId = addUser();
            // size 1000 syncs up to 1000 users in one call; the total the sync reports is compared
            // with the total the index gives back.
            String total = data(post("/api/pcif/search/syncToEs", "{'size':1000}"), "total");
            assertEquals(total, data(get(list), "total"));
            // The index lists the newest modification first, so the user just added comes first.
            assertEquals(userId, data(get(list), "records/0/userId"));
        } finally {
            // Stops the server even when an assertion fails, freeing the port for later runs.
            es.destroy();
        }
    }
}
