/*
 * Gathers user-registration helpers that delegate to UserService, UmQualityService and
 * RdRandomListService. Quality lookups try the caller's tenant first and then fall back to tenant
 * "00000000". Uniqueness checks query users by tenant plus one field and turn a non-empty page
 * into an error bean. Registration fills defaults and a display name into a UmUserDomainBean
 * before one of two open-user routes. A separate method pushes a user snapshot asynchronously when
 * a cached per-tenant flag is "true".
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmQualityReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserRegBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.service.rd.RdRandomListService;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class UserBaseService extends SupperFacade {
    /**
     * Prefix for logger keys, so each message names this class and the method that wrote it.
     */
    private static String CODE = "UserBaseService";

    @Autowired
    private UserService userService;
    @Autowired
    private UmQualityService umQualityService;
    @Autowired
    private RdRandomListService rdRandomListService;


    /**
     * Returns only the quality's role string; null means that neither the tenant's record nor the
     * "00000000" record supplied a non-blank role.
     */
    public String getQualityCode(String tenantCode, String qualityCode) {
        UmQualityReDomain umQualityReDomain = umQualityService.getQualityByCode(tenantCode, qualityCode);
        // The fallback runs when the record is missing or when its qualityCode is blank, so an
        // empty tenant record does not hide the "00000000" one.
        if (umQualityReDomain == null || StringUtils.isBlank(umQualityReDomain.getQualityCode())) {
            umQualityReDomain = umQualityService.getQualityByCode("00000000", qualityCode);
        }
        String qualityRole = null;
        if (null != umQualityReDomain && StringUtils.isNotBlank(umQualityReDomain.getQualityRole())) {
            qualityRole = umQualityReDomain.getQualityRole();
        }
        if (StringUtils.isBlank(qualityRole)) {
            logger.error(CODE + ".getQualityCode", "数据为空");
            return null;
        }

        return qualityRole;
    }

    /**
     * Uses the same tenant-then-"00000000" fallback but returns the whole record; it returns null
     * only when the fallback record is also null, so a record with a blank code can still be
     * returned.
     */
    public UmQualityReDomain getQuality(String tenantCode, String qualityCode) {
        UmQualityReDomain umQualityReDomain = umQualityService.getQualityByCode(tenantCode, qualityCode);
        if (umQualityReDomain == null || StringUtils.isBlank(umQualityReDomain.getQualityCode())) {
            umQualityReDomain = umQualityService.getQualityByCode("00000000", qualityCode);
        }
        if (null == umQualityReDomain) {
            logger.error(CODE + ".getQuality", "数据为空:" + tenantCode + "-" + qualityCode);
            return null;
        }
        return umQualityReDomain;
    }

    /**
     * Wraps RdRandomListService.executeRandomValidity; on success the map it returns is passed
     * through unchanged, so any keys it sets reach the caller.
     */
    public Map<String, Object> checkExecuteRandomValidity(String businessType, String host, String random, String app_id, String tenantCode, Boolean isSendUser) {
        Map<String, Object> result_code = new HashMap<String, Object>();
        try {
            logger.debug("传值为：", "businessType" + businessType + "host:" + host + ",app_id:" + app_id + ",tenantCode:" + tenantCode + ",isSendUser:" + isSendUser);
            // This assignment replaces the local map, so entries added below go into the service's
            // result map.
            result_code = rdRandomListService.executeRandomValidity(businessType, host, random, app_id, tenantCode);
        } catch (Exception e) {
            // Any exception during validation is reported as an expired code with flag false, and
            // the method returns before the flag check below.
            result_code.put("flag", false);
            result_code.put("message", "验证码已失效，请重新获取");
            logger.error(CODE + ".checkExecuteRandomValidity.e", e);
            return result_code;
        }
        // On a false flag the service's message is overwritten with a fixed wrong-code text, and
        // "send" is added only when isSendUser is true, so callers can tell that case apart.
        if (!(Boolean) result_code.get("flag")) {
            if (isSendUser) {
                result_code.put("send", true);
            }
            result_code.put("message", "验证码输入错误");
            logger.error(CODE + ".checkExecuteRandomValidity.e", "验证码输入错误");
            return result_code;
        }

        return result_code;
    }

    /**
     * Checks that no user-info record in the tenant already uses this company name; blank input
     * gives an error bean with message "null" instead of a query.
     */
    public HtmlJsonReBean checkUserinfoCompname(String tenantCode, String userinfoCompname) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userinfoCompname)) {
            logger.error(CODE + ".checkUserPhone", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoCompname", userinfoCompname);
        map.put("tenantCode", tenantCode);
        SupQueryResult<UmUserinfoReDomainBean> umUserReDomainBeanList = userService.queryUserinfoPage(map);
        // Any non-empty page counts as taken, because the query filters on both tenant and name.
        if (null != umUserReDomainBeanList.getList() && umUserReDomainBeanList.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户已经注册");
        }
        return new HtmlJsonReBean();
    }

    /**
     * Treats an existing phone in the tenant as an error; a default HtmlJsonReBean means the phone
     * is free.
     */
    public HtmlJsonReBean checkUserPhone(String tenantCode, String userPhone) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userPhone)) {
            logger.error(CODE + ".checkUserPhone", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userPhone", userPhone);
        map.put("tenantCode", tenantCode);
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanList = userService.queryUserPage(map);
        if (null != umUserReDomainBeanList.getList() && umUserReDomainBeanList.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号已存在");
        }
        return new HtmlJsonReBean();
    }

    /**
     * Same pattern as the phone check, but matches on the userEmial key.
     */
    public HtmlJsonReBean checkUserEmial(String tenantCode, String userEmial) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userEmial)) {
            logger.error(CODE + ".checkUserEmial", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userEmial", userEmial);
        map.put("tenantCode", tenantCode);
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanList = userService.queryUserPage(map);
        if (null != umUserReDomainBeanList.getList() && umUserReDomainBeanList.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "邮箱已存在");
        }
        return new HtmlJsonReBean();
    }


    /**
     * Normal registration path; passes stop=false, so saveUmusercom calls sendOpenUserinfo.
     */
    public HtmlJsonReBean saveUmuser(UmUserRegBean umUserRegBean) {
        return saveUmusercom(umUserRegBean, false);
    }

    /**
     * Shared registration body; stop only chooses which UserService route receives the bean built
     * here.
     */
    public HtmlJsonReBean saveUmusercom(UmUserRegBean umUserRegBean, boolean stop) {
        if (null == umUserRegBean || StringUtils.isBlank(umUserRegBean.getTenantCode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
        }
        // Missing quality defaults to "buy" and missing type to 1; these defaults are written back
        // into the caller's bean before the copy, so the caller sees them afterwards.
        if (StringUtils.isBlank(umUserRegBean.getUserinfoQuality())) {
            umUserRegBean.setUserinfoQuality("buy");
        }
        if (StringUtils.isBlank(umUserRegBean.getUserinfoType())) {
            umUserRegBean.setUserinfoType(1);
        }
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        try {
            // A copy failure is only logged, and the method goes on with whatever fields were
            // copied.
            BeanUtils.copyAllPropertys(umUserDomainBean, umUserRegBean);
        } catch (Exception e) {
            logger.error(CODE + ".saveUmuser.e", e);
        }
        // Display name falls through real name, user name, phone and email; for example a blank
        // real name with user name "li" gives "li", and if all four are blank it stays blank.
        String compname = umUserRegBean.getUserRelname();
        if (StringUtils.isBlank(compname)) {
            compname = umUserRegBean.getUserName();
        }
        if (StringUtils.isBlank(compname)) {
            compname = umUserRegBean.getUserPhone();
        }

        if (StringUtils.isBlank(compname)) {
            compname = umUserRegBean.getUserEmial();
        }
        umUserDomainBean.setUserinfoCompname(compname);
        // Region codes and names are set explicitly after the bulk copy, so these values are the
        // ones sent.
        umUserDomainBean.setProvinceCode(umUserRegBean.getProvinceCode());
        umUserDomainBean.setCityCode(umUserRegBean.getCityCode());
        umUserDomainBean.setAreaCode(umUserRegBean.getAreaCode());
        umUserDomainBean.setProvinceName(umUserRegBean.getProvinceName());
        umUserDomainBean.setCityName(umUserRegBean.getCityName());
        umUserDomainBean.setAreaName(umUserRegBean.getAreaName());
        // When autoCheck is off, one apply record is attached; it is copied from the domain bean
        // after the name and region are set, so it carries them too.
        if (!umUserRegBean.isAutoCheck()) {
            List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<UmUserinfoapplyDomain>();
            UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
            umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
            try {
                // Errors in this copy are swallowed without logging, leaving the apply record
                // possibly incomplete.
                BeanUtils.copyAllPropertys(umUserinfoapplyDomain, umUserDomainBean);
            } catch (Exception e) {

            }
            umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);
        }
        HtmlJsonReBean htmlJsonReBean ;
        if (stop) {
            htmlJsonReBean = userService.sendOpenUserinfoForSc(umUserDomainBean);
        } else {
            htmlJsonReBean = userService.sendOpenUserinfo(umUserDomainBean);
        }

        return htmlJsonReBean;
    }

    /**
     * Registration variant that passes stop=true, so the bean goes to sendOpenUserinfoForSc.
     */
    public HtmlJsonReBean saveUmuserForSc(UmUserRegBean umUserRegBean) {
        return saveUmusercom(umUserRegBean, true);
    }

    public void sendUserBigData(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            return;
        }
          // The flag is read from the "DdFalgSetting-key" cache map under the tenant code plus
          // "-bigdata-bigdataflag"; for tenant "T1" the field is "T1-bigdata-bigdataflag".
          String bigdataFlag = SupDisUtil.getMap("DdFalgSetting-key", umUserDomainBean.getTenantCode()+"-bigdata-bigdataflag");
        // Only the exact string "true" enables sending; blank or any other value returns silently.
        if(StringUtils.isBlank(bigdataFlag) || !"true".equals(bigdataFlag)){//关闭
            return;
        }
          // The message wraps the JSON-serialized bean in an envelope whose paasLabel is
          // "userInfo".
          String value = "{\"paasLabel\":\"userInfo\",\"message\":"+JsonUtil.buildNormalBinder().toJson(umUserDomainBean)+"}";
          PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("kafka.adapter.sendProducerInfo");
          pmap.putParam("topic", "paas_business");
          pmap.putParam("value", value);
          // Sent asynchronously and returns void, so the caller gets no result or error from the
          // send.
          htmlIBaseService.sendMesReBeanInAsync(pmap);


    }


    /**
     * Inverse of checkUserPhone: an existing phone gives a default bean, and an unknown phone
     * gives an error.
     */
    public HtmlJsonReBean checkUserPhoneThere(String tenantCode, String userPhone) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userPhone)) {
            logger.error(CODE + ".checkUserPhone", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userPhone", userPhone);
        map.put("tenantCode", tenantCode);
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanList = userService.queryUserPage(map);
        if (null != umUserReDomainBeanList.getList() && umUserReDomainBeanList.getList().size() > 0) {
            return new HtmlJsonReBean();
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号不存在");
    }
}
