/*
 * Spring MVC endpoints for invoice records (开票流水): they create records from a client JSON payload,
 * from one or more contracts or from send-goods documents, and they list, read, update, delete and
 * export those records, and can raise an order for an invoice fee. Creation binds `paramStr` into
 * an `InvInvlistDomain` and stamps user, member and tenant codes on it. It then attaches invoice
 * lines copied from the source contract or send-goods goods and hands the record to
 * `InvInvlistService`. List and read endpoints call the record service and then make one
 * `InvUserinvService.getUserinvByCode` call per returned record, plus goods-line queries in some
 * of them. `querySendgoodsInvlistForAud` with `exportFlag` set starts an Excel export with the
 * "Invlist" template name, which `makeExcelData` and `coverUserState` recognise when turning
 * records into labelled rows.
 */
package cn.com.qj.bff.controller.inv;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.inv.ExcelExportTemplate;
import cn.com.qj.bff.domain.inv.InvInvlistDomain;
import cn.com.qj.bff.domain.inv.InvInvlistGoodsDomain;
import cn.com.qj.bff.domain.inv.InvInvlistGoodsReDomain;
import cn.com.qj.bff.domain.inv.InvInvlistReDomain;
import cn.com.qj.bff.domain.inv.InvInvsetReDomain;
import cn.com.qj.bff.domain.inv.InvUserinvDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.service.inv.InvInvlistGoodsService;
import cn.com.qj.bff.service.inv.InvInvlistService;
import cn.com.qj.bff.service.inv.InvInvsetService;
import cn.com.qj.bff.service.inv.InvUserinvService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/inv/invlist", name = "开票流水")
public class InvlistCon extends SpringmvnNewController {
    /**
     * Prefix for every logger key in this controller; each call appends a method or step name,
     * e.g. "inv.invlist.con.saveInvlist".
     */
    private static String CODE = "inv.invlist.con";

    /**
     * Record service: `saveInvlist` is used by the contract and client-payload saves,
     * `saveInvlistOnly` by the single send-goods save, and it also handles paging, state changes
     * and deletes.
     */
    @Autowired
    private InvInvlistService invInvlistService;
    /**
     * Reads `InvUserinvDomain` rows by tenant code plus userinv code, and creates a new one in
     * `saveInvlist` when the payload carries no code.
     */
    @Autowired
    private InvUserinvService invUserinvService;
    /**
     * Contract service: fetches a contract with its goods by bill code, pages unbilled contracts,
     * reads order settings and creates the fee order in `saveOrder`.
     */
    @Autowired
    private OcContractService ocContractService;
    /**
     * Only `saveOrder` uses this; it takes the first row of an unfiltered query as the fee
     * setting.
     */
    @Autowired
    private InvInvsetService invInvsetService;
    /**
     * Send-goods service: pages send-goods headers, pages their goods lines, and fetches one
     * send-goods by code for line building.
     */
    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    /**
     * Invoice line service, queried either by `invlistCode` to attach lines to a record, or
     * fuzzily by `skuCode` to find matching records.
     */
    @Autowired
    private InvInvlistGoodsService invInvlistGoodsService;

    /**
     * Resolves a member code (`userPcode`) to its user accounts; the first account found becomes
     * the record's user.
     */
    @Autowired
    private UserService userService;

    /**
     * Context name "invlist" handed to the inherited controller.
     */
    @Override
    protected String getContext() {
        return "invlist";
    }

    /**
     * @param request
     * @param paramStr
     * @Description 增加开票流水
     */
    @RequestMapping(value = "saveInvlist.json", name = "增加开票流水")
    @ResponseBody
    public HtmlJsonReBean saveInvlist(HttpServletRequest request, String paramStr) {
        // Only a null payload is caught here; an empty string goes on to the JSON binder.
        if (null == paramStr) {
            logger.error(CODE + ".saveInvlist", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session supplies member and user codes for both a newly created invoice title and
        // the record itself, so values sent in the payload for these fields are replaced.
        UserSession userSession = this.getUserSession(request);
        InvInvlistDomain invInvlistDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, InvInvlistDomain.class);
        BigDecimal invlistOpamt = invInvlistDomain.getInvlistOpamt();
        // The amount must be strictly positive. `compareTo` ignores scale, so 0.00 and -5 are
        // refused while 0.01 passes. A blank opcode is also refused, since it names the source
        // document the lines are built from.
        if (null == invlistOpamt || invlistOpamt.compareTo(BigDecimal.ZERO) <= 0 || StringUtils.isBlank(invInvlistDomain.getInvlistOpcode())) {
            logger.error(CODE + ".saveInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        // The nested title object is required even when it already carries a code, because its
        // fields are copied onto the record below.
        InvUserinvDomain invUserinvDomain = invInvlistDomain.getInvUserinvDomain();
        if (null == invUserinvDomain) {
            logger.error(CODE + ".saveInvlist", "invUserinvDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        String code = null;
        // A blank title code means a new title is saved first, stamped with session and tenant
        // data, and the returned code links the record to it. With a code present, nothing is
        // saved and the record keeps whatever `userinvCode` the payload gave it.
        if (null == invUserinvDomain.getUserinvCode() || "".equals(invUserinvDomain.getUserinvCode())) {
            invUserinvDomain.setMemberCode(userSession.getUserPcode());
            invUserinvDomain.setMemberName(userSession.getUserName());
            invUserinvDomain.setUserCode(userSession.getUserCode());
            invUserinvDomain.setUserName(userSession.getUserName());
            invUserinvDomain.setTenantCode(getTenantCode(request));
            HtmlJsonReBean htmlJsonReBean = invUserinvService.saveUserinv(invUserinvDomain);
            // A null `dataObj` from the title save counts as failure: the service message is
            // logged and no record is written.
            if (null != htmlJsonReBean.getDataObj()) {
                code = htmlJsonReBean.getDataObj().toString();
                invInvlistDomain.setUserinvCode(code);
            } else {
                logger.error(CODE + ".saveInvlist.saveUserinv", htmlJsonReBean.getMsg());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存发票信息失败");
            }
        }
        // The title's bank number, address, type, sort, member and email fields are copied onto
        // the record, so the record holds them directly. The title number goes into
        // `invlistOcode1`.
        invInvlistDomain.setInvlistBankno(invUserinvDomain.getUserinvBankno());
        invInvlistDomain.setInvlistAddr(invUserinvDomain.getUserinvAdd());
        invInvlistDomain.setUserinvType(invUserinvDomain.getUserinvType());
        invInvlistDomain.setUserinvSort(invUserinvDomain.getUserinvSort());
        invInvlistDomain.setUserinvMember(invUserinvDomain.getUserinvMember());
        invInvlistDomain.setUserinvUeamil(invUserinvDomain.getUserinvUeamil());
        invInvlistDomain.setInvlistOcode1(invUserinvDomain.getUserinvNo());
        invInvlistDomain.setMemberCode(userSession.getUserPcode());
        // Both `memberName` and `userName` take the session user name.
        invInvlistDomain.setMemberName(userSession.getUserName());
        invInvlistDomain.setUserCode(userSession.getUserCode());
        invInvlistDomain.setUserName(userSession.getUserName());
        // The tenant must be set before the next line, because `getInvInvlistGoodsDomains` uses
        // the record's tenant code for its send-goods and contract lookups.
        invInvlistDomain.setTenantCode(getTenantCode(request));
        // Any lines in the payload are replaced. An optype other than "SgSendgoods" or
        // "OcContract", or a source that cannot be found, gives an empty list.
        invInvlistDomain.setInvInvlistGoodsDomainList(getInvInvlistGoodsDomains(invInvlistDomain));
        return invInvlistService.saveInvlist(invInvlistDomain);
    }

    /**
     * 组装开票流水信息
     *
     * @param invInvlistDomain
     * @param invUserinvDomain
     */
    private void makeInvInvlistDomain(InvInvlistDomain invInvlistDomain, InvUserinvDomain invUserinvDomain) {
        try {
            BeanUtils.copyAllPropertys(invInvlistDomain, invUserinvDomain);
        } catch (Exception e) {
            logger.error(CODE + ".sgSendgoodsGoodsReDomainList", "fileList is null");
        }
    }

    /**
     * Builds one invoice line per contract goods line and returns an empty list when the contract
     * has no goods. A line whose property copy throws is logged and left out, so the result can be
     * shorter than the goods list. The caller must pass a non-null contract.
     */
    private List<InvInvlistGoodsDomain> makeInvInvlistGoods(OcContractReDomain contractByCode) {
        List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<>();
        if (ListUtil.isEmpty(contractByCode.getGoodsList())) {
            return invInvlistGoodsDomainList;
        }
        for (OcContractGoodsDomain ocContractGoodsDomain : contractByCode.getGoodsList()) {
            InvInvlistGoodsDomain invInvlistGoodsDomain = new InvInvlistGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(invInvlistGoodsDomain, ocContractGoodsDomain);
                // Each line carries its own contract's bill code, so lines merged from several
                // contracts into one record can still be traced to their contract.
                invInvlistGoodsDomain.setInvlistOpcode(contractByCode.getContractBillcode());
                // Overwrites whatever the bulk copy put into `contractGoodsMoney` with the
                // contract line's `pricesetNprice`; the price is set explicitly from
                // `contractGoodsPrice`.
                invInvlistGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getPricesetNprice());
                invInvlistGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
                invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
            } catch (Exception e) {
                logger.error(CODE + ".OoContractGoodsDomainList", "fileList is null");
            }
        }
        return invInvlistGoodsDomainList;
    }

    /**
     * @param request
     * @param contractBillcodes
     * @param paramStr
     * @Description 增加开票流水(平台端)
     */
    @RequestMapping(value = "saveInvlistByOcCodesPlat.json", name = "增加开票流水（平台）")
    @ResponseBody
    public HtmlJsonReBean saveInvlistByOcCodesPlat(HttpServletRequest request, String contractBillcodes, String paramStr) {
        // Both the comma list of contract codes and the payload must be non-blank.
        if (StringUtils.isBlank(contractBillcodes) || StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".saveInvlistByOcCodes", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        InvInvlistDomain invInvlistDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, InvInvlistDomain.class);
        // The payload must bind and must name an existing invoice title by code; contract checks
        // further down rely on the title's member code.
        if (null == invInvlistDomain || StringUtils.isBlank(invInvlistDomain.getUserinvCode())) {
            logger.error(CODE + ".saveInvlistByOcCodes", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        UserSession userSession = this.getUserSession(request);

        // The lookup uses the session tenant, so a title code from another tenant returns null and
        // is refused.
        InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(userSession.getTenantCode(), invInvlistDomain.getUserinvCode());

        if (null == invUserinvDomain) {
            logger.error(CODE + ".invUserinvDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinvCode参数错误");
        }
        // The copy runs before the session user code and name are set, so the session values win
        // over any same-named properties copied from the title.
        makeInvInvlistDomain(invInvlistDomain, invUserinvDomain);

        invInvlistDomain.setUserCode(userSession.getUserCode());
        invInvlistDomain.setUserName(userSession.getUserName());
        // Tagged "OcContract", the same label `getInvInvlistGoodsDomains` branches on; this
        // endpoint builds its lines itself through `makeInvInvlistGoods`.
        invInvlistDomain.setInvlistOptype("OcContract");
        // `String.split` drops trailing empty strings, so "C1,C2," yields two codes, while
        // "C1,,C2" yields an empty middle code that is looked up like the rest.
        String[] split = contractBillcodes.split(",");

        OcContractReDomain contractByCode = null;
        // One map serves every lookup: `tenantCode` stays fixed and `contractBillcode` is
        // overwritten on each pass.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", userSession.getTenantCode());
        // Each contract's `memberBcode` must equal this member code of the chosen invoice title.
        String userinfcode = invUserinvDomain.getMemberCode();


        invInvlistDomain.setTenantCode(userSession.getTenantCode());
        // The whole comma list is stored as the opcode, e.g. "C1,C2", while each line carries just
        // its own contract code.
        invInvlistDomain.setInvlistOpcode(contractBillcodes);
        List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<>();
        // All or nothing: the first contract that fails a check ends the request with an error
        // naming that code, and nothing is saved.
        for (String code : split) {
            map.put("contractBillcode", code);
            contractByCode = ocContractService.getContractByCode(map);
            // A contract passes only if it exists, its `memberCode` equals the session member,
            // `dataState` is 4 and `contractInvstate` is 0 (the value the unbilled-contract list
            // filters on). For example, a contract with `contractInvstate` 1 is refused.
            if (null == contractByCode || !contractByCode.getMemberCode().equals(userSession.getUserPcode())
                    || 4 != contractByCode.getDataState() || 0 != contractByCode.getContractInvstate()) {
                logger.error(CODE + ".saveInvlistByOcCodes.contractByCode", JsonUtil.buildNormalBinder().toJson(contractByCode));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误[" + code + "]");
            }
            if (!userinfcode.equals(contractByCode.getMemberBcode())) {
                logger.error(CODE + ".saveInvlistByOcCodes.contractByCodeStr", JsonUtil.buildNormalBinder().toJson(contractByCode));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误[" + code + "]");
            }

            // Lines are appended in the order the codes were given, so "C1,C2" puts all of C1's
            // lines before C2's.
            List<InvInvlistGoodsDomain> invInvlistGoodsDomains = makeInvInvlistGoods(contractByCode);

            invInvlistGoodsDomainList.addAll(invInvlistGoodsDomains);
        }
        invInvlistDomain.setInvInvlistGoodsDomainList(invInvlistGoodsDomainList);
        return invInvlistService.saveInvlist(invInvlistDomain);
    }


    /**
     * @param request
     * @param paramStr
     * @Description 增加发货单开票流水
     */
    @RequestMapping(value = "saveSgSendgoodsInvlist.json", name = "增加发货单开票流水")
    @ResponseBody
    public HtmlJsonReBean saveSgSendgoodsInvlist(HttpServletRequest request, String paramStr) {
        // The request tenant scopes the send-goods query, the user lookup and every line below.
        String tenantCode = this.getTenantCode(request);
        if (null == paramStr) {
            logger.error(CODE + ".saveInvlist", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        InvInvlistDomain invInvlistDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, InvInvlistDomain.class);
        logger.info(CODE+".saveSgSendgoodsInvlist.invInvlistDomain", JsonUtil.buildNormalBinder().toJson(invInvlistDomain));
        // Here member code and name come from the payload rather than the session, and the user
        // account is then looked up from that member code.
        if (StringUtils.isBlank(invInvlistDomain.getMemberCode())) {
            logger.info(CODE+".saveSgSendgoodsInvlist.memberCode", "memberCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "memberCode is null");
        }
        if (StringUtils.isBlank(invInvlistDomain.getMemberName())) {
            logger.info(CODE+".saveSgSendgoodsInvlist.memberName", "memberName is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "memberName is null");
        }
        // `invlistOurl` must be present; the other save endpoints do not check this field.
        if (StringUtils.isBlank(invInvlistDomain.getInvlistOurl())) {
            logger.info(CODE+".saveSgSendgoodsInvlist.invlistOurl", "invlistOurl is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "invlistOurl is null");
        }
        // The client supplies the lines. Each must carry an opcode (a send-goods code), and the
        // error gives its 1-based position, e.g. a blank third line gives
        // "第3个InvInvlistGoods的invlistOpcode为空".
        List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = invInvlistDomain.getInvInvlistGoodsDomainList();
        if (ListUtil.isEmpty(invInvlistGoodsDomainList)) {
            logger.info(CODE+".saveSgSendgoodsInvlist.invInvlistGoodsDomainList", "invInvlistGoodsDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "invInvlistGoodsDomainList is null");
        }
        for (int i = 0; i < invInvlistGoodsDomainList.size(); i++) {
            if (StringUtils.isBlank(invInvlistGoodsDomainList.get(i).getInvlistOpcode())) {
                logger.info(CODE+".saveSgSendgoodsInvlist.invlistOpcode", "第"+(i+1)+"个InvInvlistGoods的invlistOpcode为空");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "第"+(i+1)+"个InvInvlistGoods的invlistOpcode为空");
            }
            // Lines are stamped with the tenant as they pass the check. If a later line fails,
            // nothing is saved.
            invInvlistGoodsDomainList.get(i).setTenantCode(this.getTenantCode(request));
        }
        // Line opcodes are joined without removing duplicates, e.g. lines for S1, S2, S1 give
        // "S1,S2,S1", and the joined string is sent as the `sendgoodsCode` filter.
        String invlistOpcode = invInvlistGoodsDomainList.stream().map(InvInvlistGoodsDomain::getInvlistOpcode).collect(Collectors.joining(","));
        HashMap<String, Object> sgMap = new HashMap<>();
        sgMap.put("tenantCode", tenantCode);
        sgMap.put("sendgoodsCode", invlistOpcode);
        logger.info(CODE+".saveSgSendgoodsInvlist.sgMap", JsonUtil.buildNormalBinder().toJson(sgMap));
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(sgMap);
        logger.info(CODE+".saveSgSendgoodsInvlist.sgMap", JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomainSupQueryResult.getList()));

        // No matching send-goods document means the request is refused.
        if (ListUtil.isEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            logger.info(CODE+".saveSgSendgoodsInvlist.sgSendgoodsReDomainSupQueryResult", "没有找到对应的发货单数据");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有找到对应的发货单数据");
        }
        // If even one returned send-goods document has `contractInvstate` 1, the whole request is
        // refused and the count of such documents is logged.
        long count = sgSendgoodsReDomainSupQueryResult.getList().stream().filter(item -> item.getContractInvstate() == 1).count();
        if (count > 0) {
            logger.info(CODE+".saveSgSendgoodsInvlist.count", "存在已开票的发货单，请重新选择发货单，count: "+count);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "存在已开票的发货单，请重新选择发货单");
        }

        // The optype is set only after every check has passed.
        invInvlistDomain.setInvlistOptype("SgSendgoods");

        // The first user account of the payload's member becomes the record's user. Several
        // accounts mean the first returned one wins.
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("userPcode", invInvlistDomain.getMemberCode());
        userMap.put("tenantCode", tenantCode);
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userService.queryUserPage(userMap);
        List<UmUserReDomainBean> userlist = umUserReDomainBeanSupQueryResult.getList();

        // With no account found, nothing is saved and the "查询不到用户信息" error is returned.
        if (null != userlist && !ListUtil.isEmpty(userlist)) {
            invInvlistDomain.setUserCode(userlist.get(0).getUserCode());
            invInvlistDomain.setUserName(userlist.get(0).getUserName());

            invInvlistDomain.setTenantCode(this.getTenantCode(request));
            logger.info(CODE+".saveSgSendgoodsInvlist.invInvlistDomain2222", JsonUtil.buildNormalBinder().toJson(invInvlistDomain));
            // This is the only save that goes to `saveInvlistOnly`, and it keeps the client's
            // lines as validated above.
            return invInvlistService.saveInvlistOnly(invInvlistDomain);
        }
        logger.error(CODE + ".saveSgSendgoodsInvlist.userlist", "userlist is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "查询不到用户信息");
    }

    /**
     * @param request
     * @param paramStr
     * @param sgSendGooodsListStr
     * @Description 增加发货单开票流水(多个发货单)
     */
    @RequestMapping(value = "saveSgSendgoodsInvlistBatch.json", name = "增加发货单开票流水(多个发货单)")
    @ResponseBody
    public HtmlJsonReBean saveSgSendgoodsInvlistBatch(HttpServletRequest request, String paramStr, String sgSendGooodsListStr) {
        // Both the record payload and the send-goods list must be non-null; empty strings reach
        // the JSON binder.
        if (null == paramStr) {
            logger.error(CODE + ".saveSgSendgoodsInvlistBatch.paramStr", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        if (null == sgSendGooodsListStr) {
            logger.error(CODE + ".saveSgSendgoodsInvlistBatch.sgSendGooodsListStr", "sgSendGooodsListStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sgSendGooodsListStr is null");
        }
        String tenantCode = this.getTenantCode(request);

        // Send-goods codes are joined with commas, e.g. [S1, S2, S3] gives "S1,S2,S3". A comma
        // goes before every element except the first, and the codes are not checked against stored
        // send-goods here.
        List<SgSendgoodsDomain> sgSendgoodsDomainsList = JsonUtil.buildNormalBinder().getJsonToList(sgSendGooodsListStr, SgSendgoodsDomain.class);
        StringBuilder invListOpCode = new StringBuilder();
        for (int i = 0; i < sgSendgoodsDomainsList.size(); i++) {
            SgSendgoodsDomain sgSendgoodsDomain = sgSendgoodsDomainsList.get(i);
            if (i != 0) {
                invListOpCode.append("," + sgSendgoodsDomain.getSendgoodsCode());
            } else {
                invListOpCode.append(sgSendgoodsDomain.getSendgoodsCode());
            }
        }

        // Unlike `saveSgSendgoodsInvlist`, the member used for the user lookup comes from the
        // session, not the payload.
        UserSession userSession = this.getUserSession(request);

        // Optype and opcode from the payload are overwritten with "SgSendgoods" and the joined
        // codes.
        InvInvlistDomain invInvlistDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, InvInvlistDomain.class);
        invInvlistDomain.setInvlistOptype("SgSendgoods");
        invInvlistDomain.setInvlistOpcode(invListOpCode.toString());

        Map<String, Object> userMap = new HashMap<>();
        userMap.put("userPcode", userSession.getUserPcode());
        userMap.put("tenantCode", tenantCode);
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userService.queryUserPage(userMap);
        List<UmUserReDomainBean> userlist = umUserReDomainBeanSupQueryResult.getList();

        if (null != userlist && !ListUtil.isEmpty(userlist)) {
            invInvlistDomain.setUserCode(userlist.get(0).getUserCode());
            invInvlistDomain.setUserName(userlist.get(0).getUserName());

            invInvlistDomain.setTenantCode(tenantCode);
            // No lines are rebuilt here; the record is saved with whatever lines the payload
            // carried.
            return invInvlistService.saveInvlist(invInvlistDomain);
        }
        logger.error(CODE + ".saveSgSendgoodsInvlistBatch.userlist", "userlist is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "查询不到用户信息");
    }

    /**
     * 获取发货开票流水信息
     *
     * @param invlistId
     */
    @RequestMapping(value = "getSgSendgoodsInvlist.json", name = "获取发货开票流水信息")
    @ResponseBody
    public InvInvlistReDomain getInvlist(HttpServletRequest request, Integer invlistId) {
        // Loads a record by id, for the session member only, with its title and its invoice lines.
        UserSession userSession = this.getUserSession(request);
        // A missing id or no session gives a null body rather than an error bean.
        if (StringUtils.isBlank(invlistId) || null == userSession) {
            logger.error(CODE + ".getInvlist", "param is null");
            return null;
        }
        InvInvlistReDomain invInvlistReDomain = invInvlistService.getInvlist(invlistId);
        // A missing record and a record of another member or tenant are both reported as null, so
        // the caller cannot tell them apart.
        if (!isOwnInvlist(request, userSession, invInvlistReDomain)) {
            logger.error(CODE + ".getInvlist.invInvlistReDomain", "未查询到信息");
            return null;
        }
        // The title is fetched with the record's own tenant code, not the request's.
        InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
        invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
        Map<String, Object> map = new HashMap<>();
        // Lines are matched by `invlistCode` alone; no tenant key is added to this query.
        map.put("invlistCode", invInvlistReDomain.getInvlistCode());
        List<InvInvlistGoodsReDomain> invInvlistGoodsReDomainList = invInvlistGoodsService.queryInvlistGoodsPage(map).getList();
        invInvlistReDomain.setInvInvlistGoodsReDomainList(invInvlistGoodsReDomainList);
        return invInvlistReDomain;
    }

    /**
     * @param invInvlistDomain
     * @Description 更新开票流水
     */
    @RequestMapping(value = "updateInvlist.json", name = "更新开票流水")
    @ResponseBody
    public HtmlJsonReBean updateInvlist(HttpServletRequest request, InvInvlistDomain invInvlistDomain) {
        // The record is bound from request fields rather than a JSON string, and the request
        // tenant replaces any bound tenant code.
        if (null == invInvlistDomain) {
            logger.error(CODE + ".updateInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        invInvlistDomain.setTenantCode(getTenantCode(request));
        return invInvlistService.updateInvlist(invInvlistDomain);
    }

    /**
     * @param invlistId
     * @Description 删除开票流水
     */
    @RequestMapping(value = "deleteInvlist.json", name = "删除开票流水")
    @ResponseBody
    public HtmlJsonReBean deleteInvlist(Integer invlistId) {
        // The id goes straight to the service once it passes the blank check.
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".deleteInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return invInvlistService.deleteInvlist(invlistId);
    }

    /**
     * 查询开票流水分页列表
     *
     * @param request
     * @param dataStateStr 状态
     */
    @RequestMapping(value = "queryInvlistPage.json", name = "查询开票流水分页列表")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> queryInvlistPage(HttpServletRequest request, String dataStateStr) {
        // Builds the filter map from the request with `assemMapParamMHMpMprice`, then forces
        // ordering and fuzzy matching.
        Map<String, Object> param = assemMapParamMHMpMprice(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The request-derived `userCode` and `userName` entries are dropped so they do not filter
        // the list.
        param.remove("userCode");
        param.remove("userName");
        if (StringUtils.isNotBlank(dataStateStr)) {
            param.put("dataStateStr", dataStateStr);
        }
        // The request tenant scopes both the optional line search and the record query.
        String tenantCode = getTenantCode(request);
        param.put("tenantCode", tenantCode);
        String skuCode = (String) param.get("skuCode");
        String memberCode = (String) param.get("memberCode");
        String memberName = (String) param.get("memberName");

        List<InvInvlistGoodsReDomain> invInvlistGoodsReDomainList = new ArrayList<>();
        // A `skuCode` filter first runs a fuzzy line search; with no matching lines an empty
        // result is returned and the record query is skipped.
        if (StringUtils.isNotBlank(skuCode)) {
            HashMap<String, Object> invistListGoodMap = new HashMap<>();
            invistListGoodMap.put("fuzzy", true);
            invistListGoodMap.put("tenantCode", tenantCode);
            invistListGoodMap.put("skuCode", skuCode);
            SupQueryResult<InvInvlistGoodsReDomain> invInvlistGoodsReDomainSupQueryResult = invInvlistGoodsService.queryInvlistGoodsPage(invistListGoodMap);
            invInvlistGoodsReDomainList = invInvlistGoodsReDomainSupQueryResult.getList();
            logger.info(CODE+".queryInvlistPage.invInvlistGoodsReDomainList", JsonUtil.buildNormalBinder().toJson(invInvlistGoodsReDomainList));
            if (ListUtil.isEmpty(invInvlistGoodsReDomainSupQueryResult.getList())) {
                logger.info(CODE+".queryInvlistPage.invInvlistGoodsReDomainSupQueryResult", "invInvlistGoodsReDomainSupQueryResult is null");
                return new SupQueryResult<>();
            }
        }
        String invlistCode = null;
        // Matching lines are reduced to distinct record codes, e.g. lines of records I1, I1, I2
        // give "I1,I2", which becomes the `invlistCode` filter.
        if (ListUtil.isNotEmpty(invInvlistGoodsReDomainList)) {
            invlistCode = invInvlistGoodsReDomainList.stream().map(InvInvlistGoodsDomain::getInvlistCode).distinct().collect(Collectors.joining(","));
        }
        if (StringUtils.isNotBlank(invlistCode)) {
            param.put("invlistCode", invlistCode);
        }
        if (StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        }
        if (StringUtils.isNotBlank(memberName)) {
            param.put("memberName", memberName);
        }
        // An `invlistOpcode` entry from the request is removed before the record query.
        param.remove("invlistOpcode");
        logger.info(CODE+".queryInvlistPage.param", JsonUtil.buildNormalBinder().toJson(param));

        // Each returned record then costs two more service calls, one for its title and one for
        // its lines, so a page of 10 records makes 20 extra calls.
        SupQueryResult<InvInvlistReDomain> invInvlistReDomainList = invInvlistService.queryInvlistPage(param);
        logger.info(CODE+".queryInvlistPage.invInvlistReDomainList", JsonUtil.buildNormalBinder().toJson(invInvlistReDomainList.getList()));
        List<InvInvlistReDomain> invInvlistReDomainArr = invInvlistReDomainList.getList();
        if (null != invInvlistReDomainArr && invInvlistReDomainArr.size() > 0) {
            for (InvInvlistReDomain invInvlistReDomain : invInvlistReDomainArr) {
                InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
                invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);

                HashMap<String, Object> invistListGoodMap = new HashMap<>();
                invistListGoodMap.put("tenantCode", tenantCode);
                invistListGoodMap.put("invlistCode", invInvlistReDomain.getInvlistCode());
                SupQueryResult<InvInvlistGoodsReDomain> invInvlistGoodsReDomainSupQueryResult = invInvlistGoodsService.queryInvlistGoodsPage(invistListGoodMap);
                // Lines are attached only when the query returns some; records without lines keep
                // the list the service returned them with.
                if (ListUtil.isNotEmpty(invInvlistGoodsReDomainSupQueryResult.getList())) {
                    invInvlistReDomain.setInvInvlistGoodsReDomainList(invInvlistGoodsReDomainSupQueryResult.getList());
                }
            }

        }
        logger.info(CODE+".queryInvlistPage.invInvlistReDomainList2222", JsonUtil.buildNormalBinder().toJson(invInvlistReDomainList));
        return invInvlistReDomainList;
    }

    /**
     * 查询开票流水分页列表  增值税普通发票审核
     *
     * @param request
     */
    @RequestMapping(value = "queryInvlistPageOrd.json", name = "增值税普通发票审核")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> queryInvlistPageOrd(HttpServletRequest request) {
        // Same as `queryInvlistPage` but without the SKU search, and it attaches only titles, not
        // lines.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.remove("userCode");
        param.remove("userName");
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<InvInvlistReDomain> invInvlistReDomainList = invInvlistService.queryInvlistPage(param);
        List<InvInvlistReDomain> invInvlistReDomainArr = invInvlistReDomainList.getList();
        if (null != invInvlistReDomainArr && invInvlistReDomainArr.size() > 0) {
            for (InvInvlistReDomain invInvlistReDomain : invInvlistReDomainArr) {
                InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
                invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
            }
        }
        return invInvlistReDomainList;
    }

    /**
     * 更新开票流水状态
     *
     * @param invlistId
     */
    @RequestMapping(value = "updateInvlistState.json", name = "更新开票流水状态")
    @ResponseBody
    public HtmlJsonReBean updateInvlistState(String invlistId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".updateInvlistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return invInvlistService.updateInvlistState(Integer.valueOf(invlistId), dataState, oldDataState, null);
    }

    /**
     * 审核普通发票的状态
     *
     * @param invlistId
     * @param dataState
     * @param oldDataState
     */
    @RequestMapping(value = "updateInvlistStateOrd.json", name = "审核普通的状态")
    @ResponseBody
    public HtmlJsonReBean updateInvlistStateOrd(String invlistId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".updateInvlistStateOrd", "invlistId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return invInvlistService.updateInvlistState(Integer.valueOf(invlistId), dataState, oldDataState, null);
    }

    /**
     * 查看普通发票的信息
     *
     * @param invlistId
     */
    @RequestMapping(value = "getInvlistOrd.json", name = "查看普通发票的信息")
    @ResponseBody
    public InvInvlistReDomain getInvlistOrd(Integer invlistId) {
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".getInvlistOrd", "invlistId is null");
            return null;
        }
        InvInvlistReDomain invInvlistReDomain = invInvlistService.getInvlist(invlistId);
        if (null == invInvlistReDomain) {
            logger.error(CODE + ".getInvlistOrd", "未查询到信息");
            return null;
        }
        InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
        invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);

        Map<String, Object> map = new HashMap<>();
        map.put("invlistCode", invInvlistReDomain.getInvlistCode());
        SupQueryResult<InvInvlistGoodsReDomain> invInvlistGoodsReDomainSupQueryResult = invInvlistGoodsService.queryInvlistGoodsPage(map);
        if (ListUtil.isNotEmpty(invInvlistGoodsReDomainSupQueryResult.getList())) {
            invInvlistReDomain.setInvInvlistGoodsReDomainList(invInvlistGoodsReDomainSupQueryResult.getList());
        }

        return invInvlistReDomain;
    }

    /**
     * 查询移动端开票流水分页列表
     *
     * @param request
     * @param dataStateStr
     */
    @RequestMapping(value = "queryInvlistPageTowap.json", name = "wap端查看发票列表")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> queryInvlistPageTowap(HttpServletRequest request, String dataStateStr) {
        // The list is limited to the session member's records through `memberCode`; no tenant code
        // is put into this map.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = this.getUserSession(request);
        param.put("memberCode", userSession.getUserPcode());
        if (StringUtils.isNotBlank(dataStateStr)) {
            param.put("dataStateStr", dataStateStr);
        }

        SupQueryResult<InvInvlistReDomain> invInvlistReDomainList = invInvlistService.queryInvlistPage(param);
        List<InvInvlistReDomain> invInvlistReDomainArr = invInvlistReDomainList.getList();
        if (null != invInvlistReDomainArr && invInvlistReDomainArr.size() > 0) {
            for (InvInvlistReDomain invInvlistReDomain : invInvlistReDomainArr) {
                InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
                invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
            }
        }
        return invInvlistReDomainList;
    }

    /**
     * 查看未开票的订单列表
     *
     * @param request
     */
    @RequestMapping(value = "queryContractPage.json", name = "查看未开票的订单列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPagePlat(HttpServletRequest request) {
        // Lists the session member's contracts that still have `contractInvstate` 0, i.e. the
        // candidates for `saveInvlistByOcCodesPlat`.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }
        // A request-supplied `dataStatestrs` is kept; when absent or blank it defaults to "2,3,4".
        String dataStatestrs = null == param.get("dataStatestrs") ? null : String.valueOf(param.get("dataStatestrs"));
        if (StringUtils.isBlank(dataStatestrs)) {
            dataStatestrs = "2,3,4";
        }
        if (StringUtils.isNotBlank(dataStatestrs)) {
            param.put("dataStatestrs", dataStatestrs);
        }
        UserSession userSession = this.getUserSession(request);
        param.put("contractInvstate", 0);
        // The session member is matched against `memberBcode`; contract type "08" is excluded and
        // results are limited to the current channel.
        param.put("memberBcode", userSession.getUserPcode());
        param.put("tenantCode", this.getTenantCode(request));
        param.put("notContractType", "08");
        param.put("channelCode", getNowChannel(request));
        return ocContractService.queryContractPageReDomain(param);
    }

    /**
     * Parses a comma list of ids, e.g. "1,2,3" into [1, 2, 3]. A non-numeric or empty segment
     * makes `Integer.parseInt` throw `NumberFormatException`.
     */
    private List<Integer> getList(String paramStr) {
        String[] idStr = paramStr.split(",");
        List<Integer> retList = new ArrayList<Integer>();
        for (String id : idStr) {
            retList.add(Integer.parseInt(id));
        }
        return retList;
    }

    /**
     * 创建订单
     *
     * @param request
     * @param invlistCode 开票流水编号
     */
    @RequestMapping(value = "fcSaveOrder.json", name = "发票到订单")
    @ResponseBody
    public HtmlJsonReBean fcSaveOrder(HttpServletRequest request, String invlistCode) {
        // An empty code returns a null body, while the later failures return an error bean.
        if (StringUtils.isEmpty(invlistCode)) {
            logger.error(CODE + ".fcSaveOrder", "invlistCode is null");
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".fcSaveOrder", "未登陆");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登陆");
        }
        String userPcode = userSession.getUserPcode();
        // The record is found by tenant and code, and it must belong to the session member before
        // an order is created for it.
        InvInvlistReDomain invInvlistReDomain = invInvlistService.getInvlistByCode(this.getTenantCode(request), invlistCode);
        if (null == invInvlistReDomain) {
            logger.error(CODE + ".fcSaveOrder.invInvlistReDomain", "未查询到信息");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到信息");
        }
        if (!userPcode.equals(invInvlistReDomain.getMemberCode())) {
            logger.error(CODE + ".fcSaveOrder.invInvlistReDomain.memberCode", "未查询到信息");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到信息");
        }
        // The title is attached because `saveOrder` refuses a record without one and reads the
        // area and receiving address from it.
        InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());

        invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
        return saveOrder(request, invInvlistReDomain, invlistCode);
    }

    /**
     * 创建订单
     *
     * @param request
     */
    private HtmlJsonReBean saveOrder(HttpServletRequest request, InvInvlistReDomain invInvlistReDomain, String code) {
        // Creates a one-line order of type "11" whose price is the invoice fee setting. On success
        // the order service's `dataObj` (used as the contract bill code) is wrapped in a map with
        // settlement details. Needs a record with its title attached.
        if (null == invInvlistReDomain || null == invInvlistReDomain.getInvUserinvDomain()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> invSetMap = new HashMap<>();
        // The fee setting is the first row of an unfiltered query. When that query returns
        // nothing, the method returns null rather than an error bean.
        List<InvInvsetReDomain> invInvsetReDomainList = invInvsetService.queryInvsetPage(invSetMap).getList();
        if (null == invInvsetReDomainList || invInvsetReDomainList.size() == 0) {
            logger.error(CODE + ".saveOrder", "invInvsetReDomainList is null");
            return null;
        }
        InvInvsetReDomain invInvsetReDomain = invInvsetReDomainList.get(0);
        InvUserinvDomain invUserinvDomain = invInvlistReDomain.getInvUserinvDomain();
        OrderDomain orderDomain = new OrderDomain();

        String shoppingType = "11";
        Map<String, Object> map = new HashMap<>();

        // Settlement type and payment mode come from the order settings of type "11" for the
        // record's tenant. When no setting exists, the order and the response map simply lack
        // them.
        TypeBean typeBean = ocContractService.getOcSetting(shoppingType, invInvlistReDomain.getTenantCode());
        if (null != typeBean) {
            orderDomain.setContractBlance(typeBean.getBlance());
            orderDomain.setContractPmode(typeBean.getPmode());
            map.put("contractBlance", typeBean.getBlance());
            map.put("contractPmode", typeBean.getPmode());
        }
        orderDomain.setAreaCode(invUserinvDomain.getAreaCode());
        orderDomain.setContractRemark(invInvlistReDomain.getInvlistMeno());
        orderDomain.setContractType(shoppingType);
        orderDomain.setContractTypepro("03");
        orderDomain.setGoodsReceiptArrdess(invUserinvDomain.getUserinvUadd());
        orderDomain.setGoodsReceiptMem(invUserinvDomain.getUserinvName());
        orderDomain.setGoodsReceiptPhone("");
        // The invoice record code is stored as the order's `contractNbillcode`, and below it also
        // serves as goods number, goods code, SKU code and SKU number, tying the order to the
        // record.
        orderDomain.setContractNbillcode(code);
        List<PackageDomain> packageList = new ArrayList<>();
        orderDomain.setPackageList(packageList);
        PackageDomain packageDomain = new PackageDomain();
        packageList.add(packageDomain);
        // Order structure: one package holding one goods line, so the order total is the single
        // line's amount.
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
        packageDomain.setContractGoodsList(contractGoodsList);
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        contractGoodsList.add(ocContractGoodsDomain);
        ocContractGoodsDomain.setAppmanageIcode(getProappCode(request));
        // In-money, money and price all take the fee amount; with quantities of 1 the line total
        // equals that amount, e.g. a fee of 10 gives a 10 order.
        ocContractGoodsDomain.setContractGoodsInmoney(invInvsetReDomain.getInvsetOpamt());
        ocContractGoodsDomain.setContractGoodsMoney(invInvsetReDomain.getInvsetOpamt());
        ocContractGoodsDomain.setContractGoodsPrice(invInvsetReDomain.getInvsetOpamt());
        ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
        ocContractGoodsDomain.setGoodsNum(new BigDecimal("1"));
        // Goods name is member name + invoice name (blank becomes "") + "开票", e.g. member "M" and
        // name "X" give "MX开票"; the SKU name is built the same way.
        ocContractGoodsDomain.setGoodsName(invInvlistReDomain.getMemberName() + (StringUtils.isBlank(invInvlistReDomain.getInvlistName()) ? "" : invInvlistReDomain.getInvlistName()) + "开票");
        ocContractGoodsDomain.setGoodsNo(code);
        ocContractGoodsDomain.setGoodsCode(code);
        ocContractGoodsDomain.setSkuCode(code);
        ocContractGoodsDomain.setSkuNo(code);
        ocContractGoodsDomain.setSkuName(invInvlistReDomain.getMemberName() + (StringUtils.isBlank(invInvlistReDomain.getInvlistName()) ? "" : invInvlistReDomain.getInvlistName()) + "开票");
        ocContractGoodsDomain.setMemberBcode(invInvlistReDomain.getMemberCode());
        ocContractGoodsDomain.setMemberBname(invInvlistReDomain.getMemberName());
        // The record's member is set as `memberBcode`, while `memberCode` is the tenant member
        // returned by `getTeananMemberCode`, labelled "平台".
        ocContractGoodsDomain.setMemberCode(getTeananMemberCode(request));
        ocContractGoodsDomain.setMemberName("平台");

        UserSession userSession = this.getUserSession(request);
        List<OrderDomain> orderDomainList = new ArrayList<>();
        orderDomainList.add(orderDomain);
        map.put("contractType", shoppingType);
        HtmlJsonReBean htmlJsonReBean = ocContractService.createOcOrder(orderDomainList, shoppingType, userSession, getProappCode(request), getOauthEnvCode(request), null);
        // On success `dataObj` is replaced by a map of `contractBlance`, `contractPmode`,
        // `contractType`, `dataBmoney` (the fee) and `contractBillcode` (the former `dataObj`). A
        // failed bean, or null, is passed back unchanged.
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            map.put("dataBmoney", invInvsetReDomain.getInvsetOpamt());
            map.put("contractBillcode", htmlJsonReBean.getDataObj());
            htmlJsonReBean.setDataObj(map);
            return htmlJsonReBean;
        }
        return htmlJsonReBean;
    }

    /**
     * 查看未开票的发货单列表
     *
     * @param request
     */
    @RequestMapping(value = "querySgSendgoodsInvlistPage.json", name = "查看未开票的发货单列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsGoodsPage(HttpServletRequest request) {
        // Shares its logic with `queryPcSendgoodsGoodsPage`; both return unbilled send-goods with
        // their goods lines.
        return getSgSendgoodsReDomainSupQueryResult(request);
    }

    /**
     * 查询发货开票流水分页列表
     *
     * @param request
     */
    @RequestMapping(value = "querySendgoodsInvlistPage.json", name = "查询发货开票流水分页列表")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> querySgSendgoodsInvlistPage(HttpServletRequest request) {
        // The tenant is added only when the map is non-null; a null map makes `fetchInfo` return
        // null.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("tenantCode", getTenantCode(request));
        }
        return fetchInfo(param);
    }

    /**
     * 查询开票流水分页列表 发货开票流水列表-发票审核页
     *
     * @param request
     */
    @RequestMapping(value = "querySendgoodsInvlistForAud.json", name = "发货开票流水列表-发票审核页")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> querySendgoodsInvlistForAud(HttpServletRequest request) {
        // `channelCode` is removed from the filter, so records from every channel of the tenant
        // are listed.
        Map<String, Object> param = assemMapParam(request);
        param.remove("channelCode");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("tenantCode", getTenantCode(request));
        }
        logger.debug(CODE + ".querySendgoodsInvlistForAud.param", "param is" + param.toString());
        // `Boolean.valueOf` accepts "true" in any letter case; "yes", "1" or a missing flag all
        // mean a normal page query.
        String exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        // Export path: it starts an Excel export through the record paging route
        // "inv.invlist.queryInvlistPage" with the "Invlist" template, then returns a null body
        // instead of a page.
        if (flag) {
            String fileName = "invList";
            String excelTemplate = "Invlist";
            Map<String, Object> infoMap = new HashMap<>();
            // The template name is a fixed literal, so the head map is always added here.
            if ("Invlist".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.invInvlistHeadExcelParam());
            }
            UserSession userSession = getUserSession(request);
            // With no session the export is tagged with an empty user code.
            String userCode = null == userSession ? "" : userSession.getUserCode();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            logger.debug(CODE + "=======infoMap=======", "infoMap is" + infoMap.toString());
            exportComExcel(request, param, infoMap, "inv.invlist.queryInvlistPage", excelTemplate);
            // The flag is removed only after `exportComExcel` has been called with this map.
            param.remove("exportFlag");
            return null;
        }
        return fetchInfo(param);
    }

    /**
     * Runs the record page query and attaches each record's title; a null filter map returns null.
     */
    private SupQueryResult<InvInvlistReDomain> fetchInfo(Map<String, Object> param) {
        if (null == param) {
            return null;
        }
        SupQueryResult<InvInvlistReDomain> invInvlistReDomainList = invInvlistService.queryInvlistPage(param);
        List<InvInvlistReDomain> invInvlistReDomainArr = invInvlistReDomainList.getList();
        if (null != invInvlistReDomainArr && invInvlistReDomainArr.size() > 0) {
            for (InvInvlistReDomain invInvlistReDomain : invInvlistReDomainArr) {
                InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
                invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
            }
        }
        return invInvlistReDomainList;
    }

    /**
     * 查看发货单发票的信息
     *
     * @param invlistId
     */
    @RequestMapping(value = "getSendgoodsInvlist.json", name = "查看发货单发票的信息")
    @ResponseBody
    public InvInvlistReDomain getSendgoodsInvlist(Integer invlistId) {
        // Loads a record by id with its title only; no invoice lines are attached here.
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".getInvlistOrd", "invlistId is null");
            return null;
        }
        InvInvlistReDomain invInvlistReDomain = invInvlistService.getInvlist(invlistId);
        if (null == invInvlistReDomain) {
            logger.error(CODE + ".getInvlistOrd", "未查询到信息");
            return null;
        }
        InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
        invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);

        return invInvlistReDomain;
    }

    /**
     * 审核发货单发票的状态
     *
     * @param invlistId
     * @param dataState
     * @param oldDataState
     */
    @RequestMapping(value = "updateSendgoodsInvlist.json", name = "审核发货普通的状态")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsInvlist(String invlistId, Integer dataState, Integer oldDataState) {
        // A non-numeric id such as "abc" makes `Integer.valueOf` throw rather than return an error
        // bean.
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".updateInvlistStateOrd", "invlistId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return invInvlistService.updateInvlistState(Integer.valueOf(invlistId), dataState, oldDataState, null);
    }

    /**
     * 查看未开票的发货单列表
     *
     * @param request
     */
    @RequestMapping(value = "queryPcSgSendgoodsInvlistPage.json", name = "查看Pc未开票的发货单列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> queryPcSendgoodsGoodsPage(HttpServletRequest request) {
        return getSgSendgoodsReDomainSupQueryResult(request);
    }

    /**
     * 公用代码
     *
     * @param request
     */
    private SupQueryResult<SgSendgoodsReDomain> getSgSendgoodsReDomainSupQueryResult(HttpServletRequest request) {
        // Filter map comes from `getMemberBcodeQueryMapParams`, with ordering and fuzzy matching
        // added.
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // 只查未开票的发货单
        param.put("contractInvstate", 0);
        // Each returned send-goods document then gets its goods lines through one extra query, so
        // a page of n documents makes n more calls.
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            // One map is reused: `sendgoodsCode` is overwritten on each pass and `tenantCode` is
            // put again each time with the same value.
            Map<String, Object> map = new HashMap<>();
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
                map.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                map.put("tenantCode", getTenantCode(request));
                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsGoodsPage(map);
                List<SgSendgoodsGoodsReDomain> list = sgSendgoodsGoodsReDomainSupQueryResult.getList();
                sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(list);
            }
        } else {
            logger.debug(CODE + ".querySendgoodsGoodsPage", param.toString());
        }
        return sgSendgoodsReDomainSupQueryResult;
    }



    /**
     * 组装Invlistgoods的数据
     *
     * @param invInvlistDomain
     */
    private List<InvInvlistGoodsDomain> getInvInvlistGoodsDomains(InvInvlistDomain invInvlistDomain) {
        // Picks the source by optype: "SgSendgoods" reads one send-goods document by tenant and
        // opcode, "OcContract" reads one contract by bill code and tenant. Any other optype, a
        // null optype, or a missing or line-less source gives an empty list, and the save still
        // goes ahead with it.
        List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<>();
        if (null != invInvlistDomain.getInvlistOptype() && invInvlistDomain.getInvlistOptype().equals("SgSendgoods")) {
            // The opcode is used as a single code here, so a comma list would not match one
            // document.
            SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(invInvlistDomain.getTenantCode(), invInvlistDomain.getInvlistOpcode());
            if (null == sgSendgoodsReDomain || ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList())) {
                logger.error(CODE + ".getInvInvlistGoodsDomains", "发货单不能为空");
                return invInvlistGoodsDomainList;
            }
            for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList()) {
                InvInvlistGoodsDomain invInvlistGoodsDomain = new InvInvlistGoodsDomain();
                try {
                    BeanUtils.copyAllPropertys(invInvlistGoodsDomain, sgSendgoodsGoodsReDomain);
                    // Every line is tagged with the record's opcode. A line whose property copy
                    // throws is logged and left out.
                    invInvlistGoodsDomain.setInvlistOpcode(invInvlistDomain.getInvlistOpcode());
                    invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
                } catch (Exception e) {
                    logger.error(CODE + ".sgSendgoodsGoodsReDomainList", "fileList is null");
                }
            }
        }
        if (null != invInvlistDomain.getInvlistOptype() && invInvlistDomain.getInvlistOptype().equals("OcContract")) {
            Map<String, Object> map = new HashMap<>();
            // The record's tenant must already be set, since it is part of this lookup key.
            map.put("contractBillcode", invInvlistDomain.getInvlistOpcode());
            map.put("tenantCode", invInvlistDomain.getTenantCode());
            OcContractReDomain contractReDomain = ocContractService.getContractByCode(map);
            if (null == contractReDomain || ListUtil.isEmpty(contractReDomain.getGoodsList())) {
                logger.error(CODE + ".getInvInvlistGoodsDomains", "定单不能为空");
                return invInvlistGoodsDomainList;
            }
            for (OcContractGoodsDomain ocContractGoodsDomain : contractReDomain.getGoodsList()) {
                InvInvlistGoodsDomain invInvlistGoodsDomain = new InvInvlistGoodsDomain();
                try {
                    BeanUtils.copyAllPropertys(invInvlistGoodsDomain, ocContractGoodsDomain);
                    invInvlistGoodsDomain.setInvlistOpcode(invInvlistDomain.getInvlistOpcode());
                    invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
                } catch (Exception e) {
                    logger.error(CODE + ".OoContractGoodsDomainList", "fileList is null");
                }
            }
        }
        return invInvlistGoodsDomainList;
    }

    /**
     * 查询开票流水分页列表
     *
     * @param request
     * @param dataStateStr 状态
     */
    @RequestMapping(value = "queryInvlistPageForAt.json", name = "竞价发票列表")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> queryInvlistPageForAt(HttpServletRequest request, String dataStateStr) {
        // Same as `queryInvlistPageTowap`: limited to the session member's records, with each
        // record's title attached.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = this.getUserSession(request);
        param.put("memberCode", userSession.getUserPcode());
        if (StringUtils.isNotBlank(dataStateStr)) {
            param.put("dataStateStr", dataStateStr);
        }

        SupQueryResult<InvInvlistReDomain> invInvlistReDomainList = invInvlistService.queryInvlistPage(param);
        List<InvInvlistReDomain> invInvlistReDomainArr = invInvlistReDomainList.getList();
        if (null != invInvlistReDomainArr && invInvlistReDomainArr.size() > 0) {
            for (InvInvlistReDomain invInvlistReDomain : invInvlistReDomainArr) {
                InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
                invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
            }
        }
        return invInvlistReDomainList;
    }

    /**
     * @param invlistId
     * @Description 删除开票流水
     */
    @RequestMapping(value = "deleteInvlistForAt.json", name = "删除开票流水")
    @ResponseBody
    public HtmlJsonReBean deleteInvlistForAt(HttpServletRequest request, Integer invlistId) {
        // Unlike `deleteInvlist`, this delete requires a session and checks that the record
        // belongs to the session member and request tenant.
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".deleteInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".deleteInvlistForAt", "未登陆");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登陆");
        }
        // The record is fetched by id only to run the ownership check; the delete itself still
        // goes by id.
        if (!isOwnInvlist(request, userSession, invInvlistService.getInvlist(invlistId))) {
            logger.error(CODE + ".deleteInvlistForAt.invInvlistReDomain", "未查询到信息");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到信息");
        }
        return invInvlistService.deleteInvlist(invlistId);
    }

    /**
     * 开票流水属于登录会员（本租户）
     */
    private boolean isOwnInvlist(HttpServletRequest request, UserSession userSession, InvInvlistReDomain invInvlistReDomain) {
        // True only when the record exists, the session has a member code equal to the record's,
        // and the request tenant equals the record's tenant. A null record or a null session
        // member code gives false.
        return null != invInvlistReDomain && null != userSession.getUserPcode() && userSession.getUserPcode().equals(invInvlistReDomain.getMemberCode())
                && getTenantCode(request).equals(invInvlistReDomain.getTenantCode());
    }

    /**
     * @param invInvlistDomain
     * @Description 更新开票流水税号
     */
    @RequestMapping(value = "updateInvlistRatecode.json", name = "更新开票开票税号")
    @ResponseBody
    public HtmlJsonReBean updateInvlistRatecode(HttpServletRequest request, InvInvlistDomain invInvlistDomain, String dataState, String gmtModified) {
        // The record is bound from request fields, and its tenant is replaced by the request's.
        // The state and modified-time strings go to the service unchanged.
        if (null == invInvlistDomain) {
            logger.error(CODE + ".updateInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        invInvlistDomain.setTenantCode(getTenantCode(request));
        return invInvlistService.updateInvlistRatecode(invInvlistDomain, dataState, gmtModified);
    }

    /**
     * 组装excelData
     *
     * @param json
     * @param apiRouter 接口路由名称
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        //根据返回结果重新组装导出数据
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        // The raw result is logged at error level before any check.
        logger.error(CODE + "-======makeExcelData.ssupQueryResult===========", JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
        // A result that is missing or has no rows yields null, and the input JSON is logged.
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
            return null;
        }
        // The list is serialized and parsed again so each element is bound as
        // `InvInvlistReDomain`.
        List<InvInvlistReDomain> invInvlistReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), InvInvlistReDomain.class);
        if (ListUtil.isEmpty(invInvlistReDomainList)) {
            logger.error(CODE + ".makeExcelData.invInvlistReDomainList", " is null" + json);
            return null;
        }
        List<Map<String, Object>> mapList = new ArrayList<>();
        logger.error(CODE + "-========invInvlistReDomainList============", JsonUtil.buildNonDefaultBinder().toJson(invInvlistReDomainList));

        // Only the "Invlist" template produces rows; any other template returns an empty list, not
        // null.
        if ("Invlist".equals(excelTemplate)) {
            for (InvInvlistReDomain ur : invInvlistReDomainList) {
                // Each record becomes a map through a JSON round trip, and its `dataState` is
                // passed separately to `coverUserState`.
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverUserState(objectToMap, ur.getDataState());
                logger.error(CODE + "-========stringObjectMap============", JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                mapList.add(stringObjectMap);
            }
        }
        return mapList;
    }

    /**
     * 转化信息
     *
     * @param map
     */
    private Map<String, Object> coverUserState(Map<String, Object> map, Integer dataState) {
        logger.error(CODE + "-======coverUserState.stringObjectMap=1111===========", JsonUtil.buildNonDefaultBinder().toJson(map));

        // A missing `userinvType` becomes 8888, which falls to the default branch and gives
        // "未知状态:null". Codes 1, 2 and 3 map to the three invoice type labels.
        Integer userinvType = null == map.get("userinvType") ? 8888 : Integer.valueOf(map.get("userinvType").toString());
        switch (userinvType) {
            case 1:
                map.put("userinvType", "电子普通发票");
                break;
            case 2:
                map.put("userinvType", "增值税普通发票");
                break;
            case 3:
                map.put("userinvType", "增值税专用发票");
                break;
            default:
                map.put("userinvType", "未知状态:" + map.get("userinvType"));
                break;
        }
        // `dataState` 0 and 1 share the label "待开票". Codes without a case, such as 3, give "未知状态:"
        // plus the map's original value, e.g. "未知状态:3".
        switch (dataState) {
            case 0:
            case 1:
                map.put("dataState", "待开票");
                break;
            case 2:
                map.put("dataState", "审核失败");
                break;
            case 4:
                map.put("dataState", "支付成功");
                break;
            case 5:
                map.put("dataState", "开票成功");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        // The same map is changed in place and returned, with both codes replaced by their labels.
        return map;
    }

}
