package com.evdevik.sfpcif.common.facade;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.param.address.UserAddressParam;
import com.evdevik.sfpcif.common.facade.model.result.address.UserAddressModel;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 收货地址
 *
 */
@RequestMapping( "/api/pcif/address")
public interface PcifUserAddressFacade {

    /**
     * 根据用户ID 查询地址
     *
     * @param userId
     * @return
     */
    @GetMapping("/getUserAddressByUserId")
    BaseResult<UserAddressModel> getUserAddressByUserId(@RequestParam("userId") String userId);

    /**
     * 根据用户ID 查询地址列表
     *
     * @param userId
     * @return
     */
    @GetMapping("/getAddressList")
    BaseResult<List<UserAddressModel>> getAddressList(@RequestParam("userId") String userId);

    /**
     * 根据地址ID 查询地址
     *
     * @param addressId
     * @return
     */
    @GetMapping("/getAddressById")
    BaseResult<UserAddressModel> getAddressById(@RequestParam Long addressId);

    /**
     * 保存
     */
    @PostMapping("/saveUserAddressByUserId")
    BaseResult<Boolean> saveUserAddressByUserId(@RequestBody UserAddressParam userAddressParam);

    /**
     * 更新
     */
    @PostMapping("/updateAddress")
    BaseResult<Boolean> updateAddress(@RequestBody UserAddressParam userAddressParam);

    /**
     * 设置默认地址
     *
     * @param addressId
     * @return
     */
    @PostMapping("/setDefaultAddress")
    BaseResult<Boolean> setDefaultAddress(@RequestBody Long addressId);

    /**
     * 取消默认地址
     *
     * @param addressId
     * @return
     */
    @PostMapping("/cancelDefaultAddress")
    BaseResult<Boolean> cancelDefaultAddress(@RequestBody Long addressId);

    /**
     * 移除地址
     *
     * @param addressId
     * @return
     */
    @PostMapping("/removeAddr")
    BaseResult<Boolean> removeAddr(@RequestBody Long addressId);
}
