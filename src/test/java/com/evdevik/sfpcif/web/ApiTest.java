/*
 * Base for the endpoint tests. Each helper sends a request through the injected MockMvc, parses
 * the body as JSON and picks out fields. addUser and phone make fresh users and phone numbers so
 * that tests sharing one database don't match each other's data. The Elasticsearch URL points at
 * port 19200, where the search test starts its own server.
 */
package com.evdevik.sfpcif.web;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Calls the controllers over MockMvc; JSON bodies are written with ' for ".
 */
@SpringBootTest(properties = "pcif.es.url=http://localhost:19200")
@AutoConfigureMockMvc
abstract class ApiTest {
    static final String USER = "/api/pcif/user/";
    /**
     * Shared by every test class in the JVM; the first phone() gives "1" + 13800001, that is
     * 113800001.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(13800000);

    @Autowired
    MockMvc mvc;

    JsonNode call(MockHttpServletRequestBuilder request) {
        try {
            return new ObjectMapper().readTree(mvc.perform(request).andReturn().getResponse().getContentAsString());
        } catch (Exception e) {
            // Wraps checked exceptions so helpers and tests need no throws clauses.
            throw new IllegalStateException(e);
        }
    }

    JsonNode get(String url) {
        return call(MockMvcRequestBuilders.get(url));
    }

    JsonNode post(String url, String json) {
        // Tests write JSON with ' for " to avoid escaping, so no value can itself contain an
        // apostrophe.
        return call(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json.replace('\'', '"')));
    }

    static String data(JsonNode result, String field) {
        // field is a JSON pointer tail such as records/0/userId; a missing node gives "" and a
        // JSON null gives "null".
        return result.at("/data/" + field).asText();
    }

    static String code(JsonNode result) {
        return result.path("code").asText();
    }

    static String phone() {
        return "1" + PHONES.incrementAndGet();
    }

    String addUser() {
        return addUser(phone(), "normal");
    }

    String addUser(String phone, String userType) {
        return data(post(USER + "addUserByPhone", "{'phone':'" + phone + "','userType':'" + userType + "'}"), "userId");
    }

    String user(String userId, String field) {
        JsonNode result = get(USER + "queryUserInfoByUserId?userId=" + userId);
        // Returns the error code on failure, so one assertEquals can expect either a field value
        // or a code such as 100001.
        return result.path("success").asBoolean() ? data(result, field) : code(result);
    }
}
