/*
 * Serves a user search backed by Elasticsearch over plain HTTP. syncToEs reads one page of users
 * from the database through the inherited page query and writes each user as a document keyed by
 * its user id. list reads those documents back a page at a time, newest modification first. Both
 * methods build URLs from the index field and catch only RestClientException, which they turn into
 * a failed result. list sorts on the MR_MODIFIED number, which only syncToEs writes, so list finds
 * nothing to order until a sync has run.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;
import static com.evdevik.sfpcif.common.facade.constant.UserEsIndexConstant.*;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.enums.PcifErrorCodeEnum;
import com.evdevik.sfpcif.common.facade.model.Paginate;
import com.evdevik.sfpcif.common.facade.model.param.PaginateParam;
import com.evdevik.sfpcif.common.facade.model.result.user.UserBaseInfoModel;
import com.evdevik.sfpcif.common.facade.search.UserSearchFacade;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.*;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

@RestController
public class UserSearchFacadeImpl extends UserQueries implements UserSearchFacade {
    private final RestTemplate rest = new RestTemplate();

    @Autowired
    private ObjectMapper mapper;

    /**
     * Ends in a slash so that _search or a user id can be appended directly to form each request
     * URL.
     */
    @Value("${pcif.es.url}/" + USER_INDEX + "/" + USER_TYPE + "/")
    private String index;

    @Override
    public BaseResult<Paginate<UserBaseInfoModel>> list(Integer page, Integer pageSize) {
        // from is the number of hits skipped, so page 3 with pageSize 20 gives from 40; page is
        // taken as starting at 1.
        Map<String, Object> query = Map.of("from", (page - 1) * pageSize, "size", pageSize,
                "sort", List.of(Map.of(MR_MODIFIED, Map.of("order", "desc"))));
        Paginate<UserBaseInfoModel> result = new Paginate<>();
        result.setCurrent(page);
        result.setSize(pageSize);
        // Starts empty so an answer with no hits still gives an empty list rather than null.
        result.setRecords(new ArrayList<>());
        try {
            JsonNode hits = rest.postForObject(index + "_search", query, JsonNode.class).path("hits");
            // path never returns null, so a missing total reads as 0 instead of throwing.
            result.setTotal(hits.path("total").asLong());
            hits.path("hits").forEach(hit -> result.getRecords().add(mapper.convertValue(hit.path("_source"), UserBaseInfoModel.class)));
        } catch (RestClientException e) {
            return fail(PcifErrorCodeEnum.SEARCH_ELASTICSEARCH_FAILED);
        }
        return success(result);
    }

    @Override
    public BaseResult<Paginate<UserBaseInfoModel>> syncToEs(PaginateParam param) {
        Paginate<UserBaseInfoModel> page = page(USER + "TRUE ORDER BY id", param, UserBaseInfoModel.class);
        try {
            for (UserBaseInfoModel user : page.getRecords()) {
                Map<String, Object> document = mapper.convertValue(user, Map.class);
                // Stored as epoch milliseconds so the index sorts on a plain number, which is the
                // field list orders by.
                document.put(MR_MODIFIED, user.getGmtModified().getTime());
                // A PUT to the same id replaces the earlier document, so rerunning a sync does not
                // duplicate users; a failure partway leaves the users already sent in the index.
                rest.put(index + user.getUserId(), document);
            }
        } catch (RestClientException e) {
            return fail(PcifErrorCodeEnum.INSERT_INTO_ELASTICSEARCH_FAILED);
        }
        return success(page);
    }
}
