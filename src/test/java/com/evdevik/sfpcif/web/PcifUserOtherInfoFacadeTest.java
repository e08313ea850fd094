/*
 * Tests the other-info endpoints, which hold key-value pairs per user, along with the WeChat
 * sign-up and the address book. value() reads one pair and gives "" when the user has nothing
 * under that key, which is how the tests check removals.
 */
package com.evdevik.sfpcif.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PcifUserOtherInfoFacadeTest extends ApiTest {
    private static final String OTHER = "/api/pcif/other/";

    private String value(String userId, String userKey) {
        return data(get(OTHER + "query/getUserInfoByUserIdAndUserKey?userId=" + userId + "&userKey=" + userKey), "userValue");
    }

    @Test
    void savesAndDeletesOtherInfo() {
        String userId = addUser();
        String other = addUser();
        post(OTHER + "saveUserOtherInfoByUserId", "[{'userId':'" + userId + "','userKey':'a','userValue':'2'},{'userId':'" + other
                + "','userKey':'b','userValue':'2'}]");
        // Making a=2 unique to other is expected to leave userId without a.
        post(OTHER + "update/unique/otherInfo", "{'userId':'" + other + "','userKey':'a','userValue':'2'}");
        assertEquals("", value(userId, "a"));
        get(OTHER + "deleteUserOtherInfoByUserIdAndKeys?userKeyList=a,c&userId=" + other);
        // Deletes by key and value rather than by user, so the pair b=2 is removed from whichever
        // user holds it.
        post(OTHER + "batchDeleteByUserKeysAndValues", "[{'userKey':'b','userValue':'2'}]");
        // other is expected to hold no pairs after both deletes.
        assertEquals(0, get(OTHER + "getUserOtherInfoByUserId?userId=" + other).path("data").size());
        // A pair with no key or value is expected to be refused with 500100.
        assertEquals("500100", code(post(OTHER + "saveUserOtherInfoByUserId", "[{'userId':'" + userId + "'}]")));
    }

    @Test
    void signsUpWithWeChat() {
        String openId = phone();
        String wechat = "{'userType':'normal','otherInfo':{'openId':'" + openId + "'}}";
        String userId = data(post(OTHER + "wx/saveUserOtherInfo", wechat), "userId");
        // Signing up again with the same open id is expected to return the same user, not a new
        // one.
        assertEquals(userId, data(post(OTHER + "wx/saveUserOtherInfo", wechat), "userId"));
        String other = addUser();
        post(OTHER + "wx/bingUser", "{'userId':'" + other + "','userKey':'openId','userValue':'" + openId + "'}");
        // Binding the open id to other is expected to take it away from the first user.
        assertEquals("", value(userId, "openId"));
        // With no user or key given, the cancel answers false.
        assertEquals(false, post(OTHER + "wxCancelFollowOtherInfo", "{}").path("data").asBoolean());
        post(OTHER + "wxCancelFollowOtherInfo", "{'userId':'" + other + "','userKey':'openId'}");
        assertEquals("", value(other, "openId"));
    }

    @Test
    void readsOtherInfo() {
        String phone = phone();
        String userId = addUser(phone, "normal");
        post(OTHER + "saveUserOtherInfoByUserId", "[{'userId':'" + userId + "','userKey':'a','userValue':'" + phone + "'},{'userId':'" + userId
                + "','userKey':'b','userValue':'b'}]");
        // The lookups answer in different shapes: a map by key here, then a map by user id, a bare
        // user id, and a map from value to user id.
        assertEquals("b", data(post(OTHER + "query/getUserOtherInfoByUserIdAndKeys", "{'userId':'" + userId + "','userKeys':['b']}"), "otherInfo/b"));
        assertEquals("b", data(post(OTHER + "query/getUserInfoByUserIdsAndUserKey", "{'userIds':['" + userId + "'],'userKey':'b'}"), userId + "/userValue"));
        assertEquals(userId, post(OTHER + "query/getUserInfoByUserKeyAndValue?userKey=a&userValue=" + phone, "").path("data").asText());
        assertEquals(userId, data(post(OTHER + "query/fetchUserIdsByOtherValues", "{'userKey':'a','userValues':['" + phone + "']}"), phone));
    }

    @Test
    void keepsAddresses() {
        String address = "/api/pcif/address/";
        String userId = addUser();
        post(address + "saveUserAddressByUserId", "{'userId':'" + userId + "','address':'a1'}");
        post(address + "saveUserAddressByUserId", "{'userId':'" + userId + "','address':'a2'}");
        // Which address sits at index 0 follows the order the list endpoint returns.
        String first = data(get(address + "getAddressList?userId=" + userId), "0/id");
        post(address + "updateAddress", "{'id':" + first + ",'address':'a3'}");
        // The body is the bare address id, not a JSON object.
        post(address + "setDefaultAddress", first);
        // The user's address is expected to be the default one, now a3.
        assertEquals("a3", data(get(address + "getUserAddressByUserId?userId=" + userId), "address"));
        // Setting a second default while one is already set is expected to fail with 700001.
        assertEquals("700001", code(post(address + "setDefaultAddress", data(get(address + "getAddressList?userId=" + userId), "1/id"))));
        post(address + "cancelDefaultAddress", first);
        post(address + "removeAddr", first);
        // Once the address is removed, looking it up is expected to fail with 700000.
        assertEquals("700000", code(get(address + "getAddressById?addressId=" + first)));
    }
}
