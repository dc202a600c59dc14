/*
 * Spring MVC controller that serves JSON endpoints for forecast list entries and delegates most
 * work to StSaleforecastListService after checking the request parameter and setting the tenant
 * code from the request. The batch update checks that each forecast exists in the caller's tenant,
 * deletes its list entries by forecast code and saves the submitted entries in their place. The
 * personal endpoint maps the session user to an employee, then to that employee's customer
 * relations. It then sums each related company's forecast money by department code into counts and
 * totals.
 */
package cn.com.qj.bff.controller.st;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.st.StSaleforecastDomain;
import cn.com.qj.bff.domain.st.StSaleforecastListDomain;
import cn.com.qj.bff.domain.st.StSaleforecastListReDomain;
import cn.com.qj.bff.domain.st.StSaleforecastReDomain;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.st.StSaleforecastListService;
import cn.com.qj.bff.service.st.StSaleforecastService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/st/saleforecastList", name = "渠道指标")
public class SaleforecastListCon extends SpringmvcController {
    /**
     * Prefix for every log key written by this controller.
     */
    private static String CODE = "st.saleforecastList.con";

    @Autowired
    private StSaleforecastListService stSaleforecastListService;

    @Autowired
    private StSaleforecastService stSaleforecastService;
    @Autowired
    private OrgEmployeeService orgEmployeeService;
    @Autowired
    private CtCustrelService ctCustrelService;

    @Override
    protected String getContext() {
        // Context name handed to the SpringmvcController base class.
        return "saleforecastList";
    }
 
    @RequestMapping(value = "saveSaleforecastList.json", name = "增加渠道指标")
    @ResponseBody
    public HtmlJsonReBean saveSaleforecastList(HttpServletRequest request, String paramStr) {
        // An empty paramStr stops here with an error bean whose message is the text "null".
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSaleforecastList", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A payload that parses to nothing is rejected just like an empty one.
        StSaleforecastListDomain stSaleforecastListDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, StSaleforecastListDomain.class);
        if (null == stSaleforecastListDomain) {
            logger.error(CODE + ".saveSaleforecastList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Logs the raw parameter and the re-serialized domain at error level, so both appear in
        // error logs.
        logger.error(CODE + ".saveSaleforecastList====", paramStr);
        logger.error(CODE + ".saveSaleforecastList====", JsonUtil.buildNormalBinder().toJson(stSaleforecastListDomain));
        // The tenant code always comes from the request, replacing any tenantCode in the payload.
        stSaleforecastListDomain.setTenantCode(getTenantCode(request));
        return stSaleforecastListService.saveSaleforecastList(stSaleforecastListDomain);
    }

    @RequestMapping(value = "getSaleforecastList.json", name = "获取渠道指标信息")
    @ResponseBody
    public StSaleforecastListReDomain getSaleforecastList(Integer saleforecastListId) {
        // A missing id returns a null body rather than an error bean, unlike the delete endpoint.
        if (StringUtils.isBlank(saleforecastListId)) {
            logger.error(CODE + ".getSaleforecastList", "param is null");
            return null;
        }
        return stSaleforecastListService.getSaleforecastList(saleforecastListId);
    }

    @RequestMapping(value = "updateSaleforecastList.json", name = "更新渠道指标")
    @ResponseBody
    public HtmlJsonReBean updateSaleforecastList(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSaleforecastList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The payload is a JSON array of forecasts, each carrying its own nested list of entries
        // to store.
        List<StSaleforecastDomain> list = JsonUtil.buildNormalBinder().getJsonToList(paramStr, StSaleforecastDomain.class);
        if (null == list || CollectionUtils.isEmpty(list)) {
            logger.error(CODE + ".updateSaleforecastList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            // Forecasts are handled one at a time, so a failure on a later element returns after
            // earlier elements have already been deleted and re-saved.
            for (StSaleforecastDomain stSaleforecastDomain : list) {
                StSaleforecastReDomain saleforecast = stSaleforecastService.getSaleforecast(stSaleforecastDomain.getSaleforecastId());
                // Rejects an unknown forecast, a forecast owned by another tenant, or a null entry
                // list. This runs before the delete, so such an element removes nothing.
                if (null == saleforecast || !getTenantCode(request).equals(saleforecast.getTenantCode())
                        || null == stSaleforecastDomain.getStSaleforecastListDomainList()) {
                    logger.error(CODE + ".updateSaleforecastList", "saleforecast is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
                }
                // Deletes by the stored forecast's code and tenant, not by values from the
                // payload.
                HtmlJsonReBean deleteReBean = stSaleforecastListService.deleteSaleforecastBySaleforecastCode(saleforecast.getSaleforecastCode(), saleforecast.getTenantCode());
                if (!deleteReBean.isSuccess()) {
                    return deleteReBean;
                }
                stSaleforecastDomain.setChannelCode(getChannelCode(request));
                stSaleforecastDomain.setTenantCode(getTenantCode(request));
                // Each new entry is stamped with the stored forecast code and the request's tenant
                // and channel, so it attaches to the forecast that was just cleared.
                for (StSaleforecastListDomain stSaleforecastListDomain : stSaleforecastDomain.getStSaleforecastListDomainList()) {
                    stSaleforecastListDomain.setTenantCode(getTenantCode(request));
                    stSaleforecastListDomain.setSaleforecastCode(saleforecast.getSaleforecastCode());
                    stSaleforecastListDomain.setChannelCode(getChannelCode(request));
                }
                stSaleforecastListService.saveSaleforecastListBatch(stSaleforecastDomain.getStSaleforecastListDomainList());
            }
        }

        // Success is returned only after every forecast in the array has been processed.
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "deleteSaleforecastList.json", name = "删除渠道指标")
    @ResponseBody
    public HtmlJsonReBean deleteSaleforecastList(Integer saleforecastListId) {
        if (StringUtils.isBlank(saleforecastListId)) {
            logger.error(CODE + ".deleteSaleforecastList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return stSaleforecastListService.deleteSaleforecastList(saleforecastListId);
    }

    @RequestMapping(value = "querySaleforecastListPage.json", name = "查询渠道指标分页列表")
    @ResponseBody
    public SupQueryResult<StSaleforecastListReDomain> querySaleforecastListPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // assemMapParam may yield null; the service is then called with null and no flags.
        if (null != param){
            // Requests ordered results and fuzzy matching from the service query.
            param.put("order",true);
            param.put("fuzzy",true);//模糊查询
        }
        return stSaleforecastListService.querySaleforecastListPage(param);
    }

    @RequestMapping(value = "updateSaleforecastListState.json", name = "更新渠道指标状态")
    @ResponseBody
    public HtmlJsonReBean updateSaleforecastListState(String saleforecastListId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(saleforecastListId)) {
            logger.error(CODE + ".updateSaleforecastListState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id; the trailing argument
        // is passed as null.
        return stSaleforecastListService.updateSaleforecastListState(Integer.valueOf(saleforecastListId), dataState, oldDataState, null);
    }


    @RequestMapping(value = "queryCountStSaleforecastList.json", name="查询销售员指标")
    @ResponseBody
    public HtmlJsonReBean queryCountStSaleforecastList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // Forces goodsClass to "0", overriding any value the request sent.
        param.put("goodsClass","0");
        logger.error(CODE + ".queryCountStSaleforecastList",JsonUtil.buildNonDefaultBinder().toJson(param));
        return stSaleforecastListService.queryCountStSaleforecastList(param);
    }


    @RequestMapping(value = "queryCountStSaleforecastListPersonal.json", name="个人查询销售员指标")
    @ResponseBody
    public HtmlJsonReBean queryCountStSaleforecastListPersonal(HttpServletRequest request) {

        // This request map is later reused as the customer relation query, with employeeCode
        // added.
        Map<String, Object> param = assemMapParam(request);

        UserSession userSession = getUserSession(request);
        // Without a session the endpoint returns a null body.
        if (null == userSession) {
            logger.error(CODE + ".queryCountStSaleforecastListPersonal","userSession is null");
            return null;
        }

        Map<String, Object> userJson = new HashMap<>();
        userJson.put("tenantCode", getTenantCode(request));
        userJson.put("userCode", userSession.getUserCode());
        // Looks up the employee by tenant and user code; only the first match is used.
        SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(userJson);
        // A user with no employee record gets an empty success bean, not an error.
        if (ListUtil.isEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
            logger.error(CODE + ".querySalesperson", "userSession is null" + userJson);
            return new HtmlJsonReBean();
        } else {
            String employeeCode = orgEmployeeReDomainSupQueryResult.getList().get(0).getEmployeeCode();
            param.put("employeeCode",employeeCode);
            // Relations are filtered by the request parameters plus the resolved employee code.
            SupQueryResult<CtCustrelReDomain> ctCustrelReDomainSupQueryResult = ctCustrelService.queryCustrelPage(param);
            if (ListUtil.isEmpty(ctCustrelReDomainSupQueryResult.getList())) {
                return new HtmlJsonReBean();
            } else {
                // Forecast query template: tenant and goodsClass "1" stay fixed, while companyCode
                // is replaced for each relation.
                Map<String, Object> stSaleforecastJson = new HashMap<>();
                stSaleforecastJson.put("tenantCode", getTenantCode(request));
                stSaleforecastJson.put("goodsClass","1");

                // Counts of relations per department code and their summed forecast money, all
                // starting at zero.
                Integer distributor = 0;
                Integer mechanism = 0;
                Integer channel = 0;
                BigDecimal mechanismSale = BigDecimal.ZERO;
                BigDecimal distributorSale = BigDecimal.ZERO;
                BigDecimal channelSale = BigDecimal.ZERO;
                Map<String, Object> objectMap = new HashMap<String, Object>();
                for (CtCustrelReDomain ctCustrelReDomain : ctCustrelReDomainSupQueryResult.getList()) {
                    stSaleforecastJson.put("companyCode",ctCustrelReDomain.getUserinfoCode());
                    // The query runs here for every relation; the two matched branches run it
                    // again with the same map.
                    SupQueryResult<StSaleforecastReDomain> querySaleforecastPage = stSaleforecastService.querySaleforecastPage(stSaleforecastJson);
                    // Only the department codes "zhiyingjigou" and "jingxiaoshang" are counted;
                    // any other code adds nothing. A null depart code throws NullPointerException
                    // here.
                    if (ctCustrelReDomain.getDepartCode().equals("zhiyingjigou")) {
                        mechanism++;
                        querySaleforecastPage = stSaleforecastService.querySaleforecastPage(stSaleforecastJson);
                        if (ListUtil.isNotEmpty(querySaleforecastPage.getList())) {
                            // Only the first forecast on the returned page is added. For example,
                            // two "zhiyingjigou" relations at 100 and 50 plus one "jingxiaoshang"
                            // at 30 give mechanism 2, mechanismSale 150, distributor 1 and
                            // distributorSale 30.
                            StSaleforecastReDomain stSaleforecastReDomain = querySaleforecastPage.getList().get(0);
                            if (null != stSaleforecastReDomain) {
                                mechanismSale = mechanismSale.add(stSaleforecastReDomain.getSaleforecastMoney());
                            }
                        }
                    } else if (ctCustrelReDomain.getDepartCode().equals("jingxiaoshang")) {
                        distributor ++ ;
                        querySaleforecastPage = stSaleforecastService.querySaleforecastPage(stSaleforecastJson);
                        if (ListUtil.isNotEmpty(querySaleforecastPage.getList())) {
                            StSaleforecastReDomain stSaleforecastReDomain = querySaleforecastPage.getList().get(0);
                            if (null != stSaleforecastReDomain) {
                                distributorSale = distributorSale.add(stSaleforecastReDomain.getSaleforecastMoney());
                            }
                        }
                    }

                    // Recomputed on every pass, so after the loop the totals cover all relations;
                    // in the example above channel is 3 and channelSale is 180.
                    channel = distributor + mechanism;
                    channelSale = mechanismSale.add(distributorSale);
                }


                objectMap.put("distributor",distributor);
                objectMap.put("mechanism",mechanism);
                objectMap.put("channel",channel);

                objectMap.put("mechanismSale",mechanismSale);
                objectMap.put("distributorSale",distributorSale);
                objectMap.put("channelSale",channelSale);


                // The six values are serialized to a JSON string with the non-default binder and
                // returned in a success bean.
                return new HtmlJsonReBean(JsonUtil.buildNonDefaultBinder().toJson(objectMap));
            }

        }
    }

}
