/*
 * Forwards virtual account balance operations as remote service calls. Each method wraps its
 * arguments in a PostParamMap named by a route string and passes it to the htmlIBaseService
 * inherited from SupperFacade. Domain objects and the query map are sent as JSON under a named
 * key, while ids and states go as plain parameters. The class holds no fields of its own, so its
 * methods can be called in any order.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mh.VdFaccountOuterCtrlDomainMH;
import cn.com.qj.bff.domain.vd.VdMemberAccountDomain;
import cn.com.qj.bff.domain.vd.VdMemberAccountReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class VdMemberAccountService extends SupperFacade  {

    /**
     * 保存虚拟账户余额表
     */
    public HtmlJsonReBean saveMemberAccount(VdMemberAccountDomain vdMemberAccountDomain) {
        // The domain is serialized as JSON under the key vdMemberAccountDomain, and the reply
        // comes back as an HtmlJsonReBean.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.memberAccount.saveMemberAccount");
        pmap.putParamToJson("vdMemberAccountDomain", vdMemberAccountDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新虚拟账户余额表状态
     */
    public HtmlJsonReBean updateMemberAccountState(Integer id, Integer dataState, Integer oldDataState) {
        // The id, the new dataState and the caller's oldDataState are sent as three separate plain
        // parameters, not as one JSON object.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.memberAccount.updateMemberAccountState");
        pmap.putParam("id", id);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新虚拟账户余额表
     */
    public HtmlJsonReBean updateMemberAccount(VdMemberAccountDomain vdMemberAccountDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.memberAccount.updateMemberAccount");
        pmap.putParamToJson("vdMemberAccountDomain", vdMemberAccountDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /*
     *查询虚拟账户余额表
     */
    public VdMemberAccountReDomain getMemberAccount(Integer id) {
        // Unlike the write methods, this one passes the class VdMemberAccountReDomain to
        // senReObject and returns that type, not an HtmlJsonReBean.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.memberAccount.getMemberAccount");
        pmap.putParam("id", id);
        return htmlIBaseService.senReObject(pmap, VdMemberAccountReDomain.class);
    }

    /**
     * 删除虚拟账户余额表
     */
    public HtmlJsonReBean deleteMemberAccount(Integer id) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.memberAccount.deleteMemberAccount");
        pmap.putParam("id", id);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询虚拟账户余额表分页
     */
    public SupQueryResult<VdMemberAccountReDomain> queryMemberAccountPage(Map<String, Object> map) {
        // The whole filter map goes as one JSON parameter named map, and sendReSupObject reads the
        // reply as a SupQueryResult of VdMemberAccountReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.memberAccount.queryMemberAccountPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, VdMemberAccountReDomain.class);
    }
    
    
    /**
     * Uses the vd.faccount route rather than vd.memberAccount, and sends the domain as JSON under
     * vdFaccountOuterCtrlDomain.
     */
    public HtmlJsonReBean saveOpenFaccoun(VdFaccountOuterCtrlDomainMH vdFaccountOuterCtrlDomain ) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccount.saveOpenFaccoun");
        pmap.putParamToJson("vdFaccountOuterCtrlDomain", vdFaccountOuterCtrlDomain);
        return htmlIBaseService.sendMesReBean(pmap);
}
}
