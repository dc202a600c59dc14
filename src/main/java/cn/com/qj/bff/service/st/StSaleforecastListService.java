/*
 * Thin client for sale-forecast list records: every method packs its arguments into a PostParamMap
 * named by a fixed "st.saleforecastlist.*" route and passes it to the inherited htmlIBaseService,
 * which carries out the call and maps the reply. Scalar keys such as ids, codes and states go in
 * with putParam, while domain objects, lists and filter maps go in with putParamToJson, so they
 * travel as JSON text. The class keeps no state of its own, so the methods can be called in any
 * order. Reads return StSaleforecastListReDomain or a SupQueryResult page of them, and writes
 * return the HtmlJsonReBean reply as given.
 */
package cn.com.qj.bff.service.st;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.st.StSaleforecastListDomain;
import cn.com.qj.bff.domain.st.StSaleforecastListReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class StSaleforecastListService extends SupperFacade {

    /**
     * 获取详情
     * @param saleforecastListId
     * @return
    */
    public StSaleforecastListReDomain getSaleforecastList(Integer saleforecastListId) {
        // The string given to the constructor selects the remote operation, and the parameter
        // names must match what that operation reads, so renaming a key here changes the request.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("st.saleforecastlist.getSaleforecastList");
        pmap.putParam("saleforecastListId", saleforecastListId);
        // senReObject is given the class so the reply is mapped into a StSaleforecastListReDomain
        // rather than a generic bean.
        return htmlIBaseService.senReObject(pmap,StSaleforecastListReDomain.class);
    }


    /**
     * 删除
     * @param saleforecastListId
     * @return
    */
    public HtmlJsonReBean deleteSaleforecastList(Integer saleforecastListId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("st.saleforecastlist.deleteSaleforecastList");
        pmap.putParam("saleforecastListId", saleforecastListId);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 保存
     * @param stSaleforecastListDomain
     * @return
    */
    public HtmlJsonReBean saveSaleforecastList(StSaleforecastListDomain stSaleforecastListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("st.saleforecastlist.saveSaleforecastList");
        // The whole domain object is serialized to JSON under one key, unlike the id-based methods
        // that send plain values.
        pmap.putParamToJson("stSaleforecastListDomain",stSaleforecastListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新状态
     * @param saleforecastListId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
    */
    public HtmlJsonReBean updateSaleforecastListState(Integer saleforecastListId,Integer dataState,Integer oldDataState,Map<String, Object> map) {
        // Both the target dataState and the expected oldDataState are sent, so the remote side
        // receives the state the caller believes is current along with the new one.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("st.saleforecastlist.updateSaleforecastListState");
        pmap.putParam("saleforecastListId",saleforecastListId);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        // The extra map is sent as JSON, so its contents must be serializable.
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 查询列表
     * @param map
    */
    public SupQueryResult<StSaleforecastListReDomain> querySaleforecastListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("st.saleforecastlist.querySaleforecastListPage");
        pmap.putParamToJson("map",map);
        // sendReSupObject returns a page wrapper whose list elements are mapped to
        // StSaleforecastListReDomain; paging and filter keys travel inside the JSON map.
        return htmlIBaseService.sendReSupObject(pmap,StSaleforecastListReDomain.class);
    }


    /**
     * 根据条件查询一条数据
     * @param tenantCode
     * @param saleforecastListCode
     * @return
    */
    public StSaleforecastListReDomain getSaleforecastListByCode(String tenantCode, String saleforecastListCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("st.saleforecastlist.getSaleforecastListByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("saleforecastListCode", saleforecastListCode);
        // A record is addressed by the pair of tenant code and list code rather than by numeric
        // id.
        return htmlIBaseService.senReObject(pmap,StSaleforecastListReDomain.class);
    }


    /**
     * 批量保存
     * @param stSaleforecastListDomainList
     * @return
    */
    public HtmlJsonReBean saveSaleforecastListBatch(List<StSaleforecastListReDomain> stSaleforecastListDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("st.saleforecastlist.saveSaleforecastListBatch");
        // The batch method accepts StSaleforecastListReDomain elements, not
        // StSaleforecastListDomain, and sends the whole list as one JSON value in a single
        // request.
        pmap.putParamToJson("stSaleforecastListDomainList", stSaleforecastListDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改数据
     * @param stSaleforecastListDomain
     * @return
    */
    public HtmlJsonReBean updateSaleforecastList(StSaleforecastListDomain stSaleforecastListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("st.saleforecastlist.updateSaleforecastList");
        pmap.putParamToJson("stSaleforecastListDomain",stSaleforecastListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 根据条件删除数据
     * @param tenantCode
     * @param saleforecastListCode
     * @return
    */
    public HtmlJsonReBean deleteSaleforecastListByCode(String tenantCode, String saleforecastListCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("st.saleforecastlist.deleteSaleforecastListByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("saleforecastListCode", saleforecastListCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 根据条件更新状态
     * @param tenantCode
     * @param saleforecastListCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
    */
    public HtmlJsonReBean updateSaleforecastListStateByCode(String tenantCode, String saleforecastListCode,Integer dataState,Integer oldDataState,Map<String, Object> map) {
        // The code-based variant of the state update; it sends the same dataState, oldDataState
        // and JSON map, but identifies the record by tenant and list code.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("st.saleforecastlist.updateSaleforecastListStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("saleforecastListCode", saleforecastListCode);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 查询数量
     * @param map
    */
    public HtmlJsonReBean queryCountStSaleforecastList(Map<String, Object> map) {
        // The route name here is "countStSaleforecastList", not the method's name, and the count
        // comes back inside the HtmlJsonReBean rather than as a number.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("st.saleforecastlist.countStSaleforecastList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据条件删除数据
     *
     * @param saleforecastCode
     * @param tenantCode
     */
    public HtmlJsonReBean deleteSaleforecastBySaleforecastCode(String saleforecastCode, String tenantCode) {
        // Unlike the other code-based methods, this one takes saleforecastCode first and
        // tenantCode second, so callers must pass them in that order; it sends saleforecastCode
        // rather than saleforecastListCode.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("st.saleforecastlist.deleteSaleforecastBySaleforecastCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("saleforecastCode", saleforecastCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
