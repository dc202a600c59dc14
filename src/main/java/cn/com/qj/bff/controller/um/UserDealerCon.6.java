package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.bs.BsAreaReDomain;
import cn.com.qj.bff.domain.bs.BsProvinceReDomain;
import cn.com.qj.bff.domain.inv.InvUserinvDomain;
import cn.com.qj.bff.domain.inv.InvUserinvDomainBean;
import cn.com.qj.bff.domain.rs.RsBrandDomain;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressDomainBean;
import cn.com.qj.bff.domain.um.UmAddressReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UserinfoThemeBean;
import cn.com.qj.bff.service.bs.BsAreaService;
import cn.com.qj.bff.service.bs.BsProvinceService;
import cn.com.qj.bff.service.inv.InvUserinvService;
import cn.com.qj.bff.service.um.UmAddressService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFPictureData;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.multipart.MultipartFile;

/**
 * Controller for dealer members. Among others it reads an uploaded Excel workbook
 * and imports dealer users, their quality attributes, themes, addresses and
 * invoice information sheet by sheet.
 */
@Controller
@RequestMapping(value = "/web/um/userDealer", name = "经销商会员")
public class UserDealerCon  extends UserComCon {

    private static String CODE = "um.userDealer.con";

    @Autowired
    private UserService userService;
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;
    @Autowired
    private UmAddressService umAddressService;
    @Autowired
    private BsProvinceService bsProvinceService;
    @Autowired
    private BsAreaService bsAreaService;
    @Autowired
    InvUserinvService invUserinvService;


    public HtmlJsonReBean getExcelData(MultipartFile myFile) {
        //校验文件是否是excel，以及是否错误
        XSSFWorkbook wb = null;
        try {
            checkFile(myFile);
        }catch (Exception e){
            logger.error(CODE + ".initialUserInformations.getExcelData.fileName", e.getMessage());
            return new HtmlJsonReBean("error", e.getMessage());
        }
        try{
        //获取workbook对象
        wb  = (XSSFWorkbook)getWorkBook(myFile);
            //判断workbook是否为空
            if (wb != null) {
                for (int numSheet = 0; numSheet < wb.getNumberOfSheets(); numSheet++) {
                    XSSFSheet sheet = wb.getSheetAt(numSheet);
                    //获取当前Sheet的开始行，结束行的下标
                    int firstRowIndex = sheet.getFirstRowNum();
                    int lastRowIndex = sheet.getLastRowNum();
                    XSSFPictureData picture = null;
                    if (sheet != null) {
                        if(numSheet == 0 ){
                            /**
                             * 循环获取用户信息
                             */
                            for (int rowIndex = firstRowIndex + 3; rowIndex <= lastRowIndex; rowIndex++) {
                                Row row = sheet.getRow(rowIndex);
                                picture = null;
                                UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
                                umUserDomainBean.setTenantCode("796758877233610836");
                                umUserDomainBean.setUserPwsswd("123456");
                                umUserDomainBean.setUserinfoOcode(getCellValueByCell(row.getCell(0)));
                                umUserDomainBean.setUserinfoCompname(getCellValueByCell(row.getCell(2)));
                                umUserDomainBean.setUserinfoCon(getCellValueByCell(row.getCell(3)));
                                umUserDomainBean.setUserinfoConPhone(getCellValueByCell(row.getCell(4)));
                                umUserDomainBean.setUserinfoScope(getCellValueByCell(row.getCell(5)));
                                umUserDomainBean.setDepartName(getCellValueByCell(row.getCell(6)));
                                if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname())) {
                                    Map<String, Object> mapst = new HashMap<String, Object>();
                                    mapst.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
                                    mapst.put("tenantCode", "796758877233610836");
                                    SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(mapst);
                                    if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                                        return new HtmlJsonReBean("error",umUserDomainBean.getUserinfoCompname()+"已存在");
                                    }
                                }
                                umUserDomainBean.setUserinfoDataState(1);
                                umUserDomainBean.setUserName(umUserDomainBean.getUserinfoCompname());
                                Map<String, Object> queryQuaMap = new HashMap<String, Object>();
                                queryQuaMap.put("userinfoQuality", "retailer");
                                queryQuaMap.put("userinfoCode", "20000210486436");
                                queryQuaMap.put("tenantCode", "796758877233610836");
                                logger.info("queryQuaMap.param", JsonUtil.buildNormalBinder().toJson(queryQuaMap));
                                List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoList(queryQuaMap);
                                logger.info("umUserinfoReDomainBeans.result", JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeans));
                                if (null != umUserinfoReDomainBeans && ListUtil.isNotEmpty(umUserinfoReDomainBeans)) {
                                    UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeans.get(0);
                                    if (StringUtils.isNotBlank(umUserinfoReDomainBean.getUserinfoCode())) {
                                        umUserDomainBean.setUserinfoParentCode(umUserinfoReDomainBean.getUserinfoCode());
                                        umUserDomainBean.setUserinfoParentName(umUserinfoReDomainBean.getUserinfoCompname());
                                    }
                                }
                                umUserDomainBean.setUserRelname(umUserDomainBean.getUserinfoCompname());
                                List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = new ArrayList<>();
                                UmUserinfoQuaDomain umUserinfoQuaDomain1 = new UmUserinfoQuaDomain();
                                umUserinfoQuaDomain1.setTenantCode("796758877233610836");
                                umUserinfoQuaDomain1.setUserinfoCode(umUserDomainBean.getUserinfoCode());
                                umUserinfoQuaDomain1.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                                umUserinfoQuaDomain1.setUserinfoQuaKey("registerCapital");
                                umUserinfoQuaDomain1.setUserinfoQuaVaule(getCellValueByCell(row.getCell(13)));

                                UmUserinfoQuaDomain umUserinfoQuaDomain2 = new UmUserinfoQuaDomain();
                                umUserinfoQuaDomain2.setTenantCode("796758877233610836");
                                umUserinfoQuaDomain2.setUserinfoCode(umUserDomainBean.getUserinfoCode());
                                umUserinfoQuaDomain2.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                                umUserinfoQuaDomain2.setUserinfoQuaKey("followWhether");
                                umUserinfoQuaDomain2.setUserinfoQuaVaule(getCellValueByCell(row.getCell(14)));

                                UmUserinfoQuaDomain umUserinfoQuaDomain3 = new UmUserinfoQuaDomain();
                                umUserinfoQuaDomain3.setTenantCode("796758877233610836");
                                umUserinfoQuaDomain3.setUserinfoCode(umUserDomainBean.getUserinfoCode());
                                umUserinfoQuaDomain3.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                                umUserinfoQuaDomain3.setUserinfoQuaKey("teamNum");
                                umUserinfoQuaDomain3.setUserinfoQuaVaule(getCellValueByCell(row.getCell(15)));

                                UmUserinfoQuaDomain umUserinfoQuaDomain4 = new UmUserinfoQuaDomain();
                                umUserinfoQuaDomain4.setTenantCode("796758877233610836");
                                umUserinfoQuaDomain4.setUserinfoCode(umUserDomainBean.getUserinfoCode());
                                umUserinfoQuaDomain4.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                                umUserinfoQuaDomain4.setUserinfoQuaKey("salesVolume");
                                umUserinfoQuaDomain4.setUserinfoQuaVaule(getCellValueByCell(row.getCell(16)));

                                UmUserinfoQuaDomain umUserinfoQuaDomain5 = new UmUserinfoQuaDomain();
                                umUserinfoQuaDomain5.setTenantCode("796758877233610836");
                                umUserinfoQuaDomain5.setUserinfoCode(umUserDomainBean.getUserinfoCode());
                                umUserinfoQuaDomain5.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                                umUserinfoQuaDomain5.setUserinfoQuaKey("onlineNum");
                                umUserinfoQuaDomain5.setUserinfoQuaVaule(getCellValueByCell(row.getCell(17)));

                                UmUserinfoQuaDomain umUserinfoQuaDomain6 = new UmUserinfoQuaDomain();
                                umUserinfoQuaDomain6.setTenantCode("796758877233610836");
                                umUserinfoQuaDomain6.setUserinfoCode(umUserDomainBean.getUserinfoCode());
                                umUserinfoQuaDomain6.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                                umUserinfoQuaDomain6.setUserinfoQuaKey("offlineNum");
                                umUserinfoQuaDomain6.setUserinfoQuaVaule(getCellValueByCell(row.getCell(18)));

                                umUserinfoQuaDomainList.add(umUserinfoQuaDomain1);
                                umUserinfoQuaDomainList.add(umUserinfoQuaDomain2);
                                umUserinfoQuaDomainList.add(umUserinfoQuaDomain3);
                                umUserinfoQuaDomainList.add(umUserinfoQuaDomain4);
                                umUserinfoQuaDomainList.add(umUserinfoQuaDomain5);
                                umUserinfoQuaDomainList.add(umUserinfoQuaDomain6);
                                umUserDomainBean.setUmUserinfoQuaDomainList(umUserinfoQuaDomainList);
                                logger.info(CODE + ".initialUserInformations.getExcelData.umUserinfoQuaDomainList", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
                                HtmlJsonReBean htmlJsonReBean = saveUserStoreCommonForInitialUser(umUserDomainBean, MemQua.DEALER.getCode(), false);
                                if (null != htmlJsonReBean && Objects.equals(htmlJsonReBean.getErrorCode(), HtmlJsonReBean.ERRORCODE)) {
                                    logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "保存用户信息失败，公司名称为：" + umUserDomainBean.getUserinfoCompname());
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存用户信息失败，公司名称为：" + umUserDomainBean.getUserinfoCompname() );
                                }
                            }
                        }

                        if(numSheet == 1 ){
                            /**
                             * 循环获取合同信息
                             */
                            List<UserinfoThemeBean> userinfoThemeBeanListAll = new ArrayList<UserinfoThemeBean>();
                            for (int rowIndex = firstRowIndex+1; rowIndex <= lastRowIndex; rowIndex++) {
                                Row row = sheet.getRow(rowIndex);
                                UserinfoThemeBean userinfoThemeBean = new UserinfoThemeBean();
                                userinfoThemeBean.setUserinfoOCode(getCellValueByCell(row.getCell(0)));
                                userinfoThemeBean.setSignBrand(getCellValueByCell(row.getCell(2)));    //签约品牌名称
                                userinfoThemeBean.setCompanyTheme(getCellValueByCell(row.getCell(3)));   //公司抬头
                                userinfoThemeBean.setCompanyCode(getCellValueByCell(row.getCell(4)));   //统一信息代码
                                userinfoThemeBean.setPartnerType(getCellValueByCell(row.getCell(5)));    //经销商类型
                                userinfoThemeBean.setBusContactPerson(getCellValueByCell(row.getCell(6)));//商务人员
                                userinfoThemeBean.setBusContactPhone(getCellValueByCell(row.getCell(7)));//业务人员电话
                                userinfoThemeBean.setMinAmount(getCellValueByCell(row.getCell(8)));//起配金额
                                userinfoThemeBean.setCustomerChannelName(getCellValueByCell(row.getCell(9)));//所属客户渠道
                                userinfoThemeBean.setSecClass(getCellValueByCell(row.getCell(10)));
                                userinfoThemeBean.setThrClass(getCellValueByCell(row.getCell(11)));
                                userinfoThemeBean.setSignWhether(getCellValueByCell(row.getCell(12)));//经销商签约状态
                                userinfoThemeBean.setSignNotReson(getCellValueByCell(row.getCell(13)));//未签约原因
                                userinfoThemeBean.setValidityWhether(getCellValueByCell(row.getCell(14)));//合同有效期状态
                                userinfoThemeBean.setPaymentMethod(getCellValueByCell(row.getCell(15)));//打款方式
                                userinfoThemeBean.setSettleMethodName(getCellValueByCell(row.getCell(16)));//结算方式
                                userinfoThemeBean.setAccountMethod(getCellValueByCell(row.getCell(17)));//账期天数
                                userinfoThemeBean.setCreditAmout(getCellValueByCell(row.getCell(18)));//经销商授信额
                                userinfoThemeBean.setBond(getCellValueByCell(row.getCell(19)));//保证金
                                userinfoThemeBean.setMemo(getCellValueByCell(row.getCell(20)));//备注


                                userinfoThemeBeanListAll.add(userinfoThemeBean);
                            }

                            Map<String, List<UserinfoThemeBean>> userinfoOCodeMap = userinfoThemeBeanListAll.stream().collect(
                                    Collectors.groupingBy(UserinfoThemeBean::getUserinfoOCode));
                            logger.info(CODE + ".initialUserInformations.userinfoThemeBeanListAll", JsonUtil.buildNormalBinder().toJson(userinfoThemeBeanListAll));
                            logger.info(CODE + ".initialUserInformations.userinfoOCodeMap", JsonUtil.buildNormalBinder().toJson(userinfoOCodeMap));
                            for (Map.Entry<String, List<UserinfoThemeBean>> stringListEntry : userinfoOCodeMap.entrySet()) {

                                String userinfoOcode = stringListEntry.getKey();
                                HashMap<String, Object> userMap = new HashMap<String, Object>();
                                userMap.put("tenantCode", "796758877233610836");
                                userMap.put("userinfoOcode", userinfoOcode);
                                SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userMap);
                                if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                                    logger.error(CODE + ".initialUserInformations.umUserinfoReDomainBeanSupQueryResult.getList()", "第二个SHEET的的userinfoOcode" + userinfoOcode + "不正确");
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "第二个SHEET的userinfoOcode" + userinfoOcode + "不正确");
                                }
                                UmUserinfoReDomainBean umUserinfoDomain = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                                logger.info(CODE + ".initialUserInformations.umUserinfoDomain1", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
                                List<UserinfoThemeBean> userinfoThemeBeanList = stringListEntry.getValue();
                                List<UmUserinfoQuaDomain> list = new ArrayList<>();
                                String brandName = "", brandCode = "", dischannelName = "", dischannelCode = "", userinfoCert2Url = "";
                                for (UserinfoThemeBean userinfoThemeDomain : userinfoThemeBeanList) {
                                    UmUserinfoQuaReDomain umUserinfoQuaDomain = new UmUserinfoQuaReDomain();
                                    umUserinfoQuaDomain.setTenantCode("796758877233610836");
                                    umUserinfoQuaDomain.setUserinfoCompname(umUserinfoDomain.getUserinfoCompname());
                                    umUserinfoQuaDomain.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
                                    umUserinfoQuaDomain.setUserinfoQuaKey(userinfoThemeDomain.getCompanyTheme());
                                    umUserinfoQuaDomain.setUserinfoQuaVaule(JsonUtil.buildNonNullBinder().toJson(userinfoThemeDomain));
                                    umUserinfoQuaDomain.setUserinfoQuaVaule1("company");
                                    list.add(umUserinfoQuaDomain);
                                    RsBrandDomain oldRsBrandDomain = queryBrandByName(userinfoThemeDomain.getSignBrand(), "796758877233610836");
                                    brandCode += oldRsBrandDomain.getBrandCode() + ",";
                                    brandName += userinfoThemeDomain.getSignBrand() + ",";
                                    userinfoCert2Url += userinfoThemeDomain.getCompanyTheme() + ",";
                                    dischannelName = userinfoThemeDomain.getCustomerChannelName();
                                    dischannelCode = queryDisChannelCode(userinfoThemeDomain.getCustomerChannelName(), "796758877233610836");
                                    UmUserinfoQuaReDomain umUserinfoQuaDomain10 = new UmUserinfoQuaReDomain();
                                    umUserinfoQuaDomain10.setUserinfoCompname(umUserinfoDomain.getUserinfoCompname());
                                    umUserinfoQuaDomain10.setTenantCode("796758877233610836");
                                    umUserinfoQuaDomain10.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
                                    umUserinfoQuaDomain10.setUserinfoQuaKey(oldRsBrandDomain.getBrandCode());
                                    umUserinfoQuaDomain10.setUserinfoQuaVaule(userinfoThemeDomain.getCompanyTheme());
                                    umUserinfoQuaDomain10.setUserinfoQuaVaule1("1");
                                    umUserinfoQuaDomain10.setUserinfoQuaVaule2(userinfoThemeDomain.getSignBrand());
                                    umUserinfoQuaDomain10.setUserinfoQuaUrl(oldRsBrandDomain.getMemberCode());

                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("userRelname", userinfoThemeDomain.getBusContactPerson());
                                    map.put("tenantCode", umUserinfoDomain.getTenantCode());
                                    SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userService.queryUserPage(map);

                                    if(umUserReDomainBeanSupQueryResult != null && !CollectionUtils.isEmpty(umUserReDomainBeanSupQueryResult.getList())){
                                        umUserinfoQuaDomain10.setUserinfoQuaUrl1(umUserReDomainBeanSupQueryResult.getList().get(0).getUserCode());
                                        umUserinfoQuaDomain10.setUserinfoQuaUrl2(userinfoThemeDomain.getBusContactPerson());
                                        umUserinfoQuaDomain10.setUserinfoQuaUrl3(userinfoThemeDomain.getMinAmount());
                                        list.add(umUserinfoQuaDomain10);

                                    }else {
                                        logger.error("dms不存在操作员名称" + userinfoThemeDomain.getBusContactPerson());
                                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "dms不存在操作员名称" + userinfoThemeDomain.getBusContactPerson());
                                    }
                                }

                                if ((!StringUtils.isEmpty(brandCode))) {
                                    umUserinfoDomain.setMschannelCode(brandCode.substring(0, brandCode.lastIndexOf(",")));
                                    umUserinfoDomain.setMschannelName(brandName.substring(0, brandName.lastIndexOf(",")));
                                }
                                umUserinfoDomain.setUserinfoDischannelcode(dischannelCode);
                                umUserinfoDomain.setUserinfoDischannelname(dischannelName);
                                logger.info(CODE + ".initialUserInformations.umUserinfoDomain2", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
                                //更新umUserinfo

                                HtmlJsonReBean htmlJsonReBean = userService.updateUserinfoByUserinfoCode(umUserinfoDomain);
                                if (null != htmlJsonReBean && Objects.equals(htmlJsonReBean.getErrorCode(), HtmlJsonReBean.ERRORCODE)) {
                                    logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "修改用户信息失败userinfoOcode为：" + userinfoOcode);
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改用户信息失败userinfoOcode为：" + userinfoOcode);
                                }
                                //保存umUserinfoQua
                                HtmlJsonReBean htmlJsonReBeanUserinfoQuaList = umUserinfoQuaService.saveUserinfoQuaBatch(list);
                                if (null != htmlJsonReBeanUserinfoQuaList && Objects.equals(htmlJsonReBeanUserinfoQuaList.getErrorCode(), HtmlJsonReBean.ERRORCODE)) {
                                    logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBeanUserinfoQuaList", "保存用户资质信息失败userinfoOcode为：" + userinfoOcode);
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存用户资质信息失败userinfoOcode为：" + userinfoOcode);
                                }
                            }
                        }
                        if(numSheet == 2){
                            /**
                             * 循环获取用户地址
                             */
                            List<UmAddressDomainBean> umAddressDomainListAll = new ArrayList<UmAddressDomainBean>();
                            for (int rowIndex = firstRowIndex+1; rowIndex <= lastRowIndex; rowIndex++) {
                                Row row = sheet.getRow(rowIndex);
                                UmAddressDomainBean umAddressDomainBean = new UmAddressDomainBean();
                                umAddressDomainBean.setTenantCode("796758877233610836");
                                umAddressDomainBean.setUserinfoOcode(getCellValueByCell(row.getCell(0)));
                                umAddressDomainBean.setRoadCode(getCellValueByCell(row.getCell(2)));
                                umAddressDomainBean.setRoadName(getCellValueByCell(row.getCell(3)));
                                umAddressDomainBean.setAddressMap(getCellValueByCell(row.getCell(4)));
                                umAddressDomainBean.setProvinceName(getCellValueByCell(row.getCell(5)));
                                umAddressDomainBean.setCityName(getCellValueByCell(row.getCell(6)));
                                umAddressDomainBean.setAddressDetail(getCellValueByCell(row.getCell(7)));
                                umAddressDomainBean.setAddressMember(getCellValueByCell(row.getCell(8)));
                                umAddressDomainBean.setAddressPhone(getCellValueByCell(row.getCell(9)));
                                umAddressDomainListAll.add(umAddressDomainBean);
                            }
                            logger.info(CODE + ".initialUserInformations.umAddressDomainList", JsonUtil.buildNormalBinder().toJson(umAddressDomainListAll));
                            Map<String, List<UmAddressDomainBean>> userinfoOcodeKeyAddListMap = umAddressDomainListAll.stream()
                                    .collect(Collectors.groupingBy(UmAddressDomainBean::getUserinfoOcode));
                            logger.info(CODE + ".initialUserInformations.userinfoOcodeKeyAddListMap", JsonUtil.buildNormalBinder().toJson(userinfoOcodeKeyAddListMap));

                            for (Map.Entry<String, List<UmAddressDomainBean>> stringListEntry : userinfoOcodeKeyAddListMap.entrySet()) {
                                String userinfoOcode = stringListEntry.getKey();
                                HashMap<String, Object> userMap = new HashMap<String, Object>();
                                userMap.put("tenantCode", "796758877233610836");
                                userMap.put("userinfoOcode", userinfoOcode);
                                SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userMap);
                                if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                                    logger.error(CODE + ".initialUserInformations.umUserinfoReDomainBeanSupQueryResult.getList()", "第三个SHEET的的userinfoOcode" + userinfoOcode + "不正确");
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "第三个SHEET的的userinfoOcode" + userinfoOcode + "不正确");
                                }
                                UmUserinfoReDomainBean umUserinfoDomain = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                                List<UmAddressDomainBean> umAddressDomainList = stringListEntry.getValue();
                                List<String> addressCodeList =new ArrayList<>();
                                for (UmAddressDomainBean umAddressDomainBean : umAddressDomainList) {
                                    umAddressDomainBean.setUserCode(umUserinfoDomain.getUserinfoCode());
                                    umAddressDomainBean.setUserName(umUserinfoDomain.getUserinfoCompname());
                                    HashMap<String, Object> provinceMap = new HashMap<String, Object>();
                                    provinceMap.put("tenantCode", "796758877233610836");
                                    provinceMap.put("provincName", umAddressDomainBean.getProvinceName());
                                    SupQueryResult<BsProvinceReDomain> bsProvinceReDomainSupQueryResult = bsProvinceService.queryProvincePage(provinceMap);
                                    if (ListUtil.isEmpty(bsProvinceReDomainSupQueryResult.getList())) {
                                        logger.error(CODE + ".initialUserInformations.bsProvinceReDomainSupQueryResult.getList()", "查询不到对应的省Code,省名称：" + umAddressDomainBean.getProvinceName());
                                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "查询不到对应的省Code,省名称：" + umAddressDomainBean.getProvinceName());
                                    }
                                    String provinceCode = bsProvinceReDomainSupQueryResult.getList().get(0).getProvinceCode();
                                    umAddressDomainBean.setProvinceCode(provinceCode);
                                    HashMap<String, Object> cityMap = new HashMap<String, Object>();
                                    cityMap.put("tenantCode", "796758877233610836");
                                    cityMap.put("areaParentCode", "-1");
                                    cityMap.put("provinceCode",provinceCode);
                                    if("010".equals(provinceCode) || "020".equals(provinceCode) || "030".equals(provinceCode) || "320".equals(provinceCode)){
                                        cityMap.put("areaName", umAddressDomainBean.getCityName() );
                                    }else {
                                        cityMap.put("areaName", umAddressDomainBean.getCityName() + "市");
                                    }
                                    SupQueryResult<BsAreaReDomain> bsAreaReDomainSupQueryResult = bsAreaService.queryAreaPage(cityMap);
                                    if (ListUtil.isEmpty(bsAreaReDomainSupQueryResult.getList())) {
                                        logger.error(CODE + ".initialUserInformations.bsAreaReDomainSupQueryResult.getList()", "查询不到对应的市Code,市名称：" + umAddressDomainBean.getCityName());
                                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "查询不到对应的市Code,市名称：" + umAddressDomainBean.getCityName());
                                    }
                                    String cityCode = bsAreaReDomainSupQueryResult.getList().get(0).getAreaCode();
                                    logger.info(CODE + ".initialUserInformations.bsAreaReDomainSupQueryResult.getList().get(0).getAreaCode()", JsonUtil.buildNormalBinder().toJson(bsAreaReDomainSupQueryResult.getList().get(0)));
                                    umAddressDomainBean.setCityCode(cityCode);
                                    umAddressDomainBean.setAreaCode(cityCode);
                                    logger.info(CODE + ".initialUserInformations.bsAreaReDomainSupQueryResult.umAddressDomainBean", JsonUtil.buildNormalBinder().toJson(umAddressDomainBean));
                                    UmAddressDomain umAddressDomain = new UmAddressDomain();
                                    //保存地址信息
                                    BeanUtils.copyAllPropertysNotNull(umAddressDomain, umAddressDomainBean);
                                    logger.info(CODE + ".initialUserInformations.bsAreaReDomainSupQueryResult.umAddressDomain", JsonUtil.buildNormalBinder().toJson(umAddressDomain));
                                    HtmlJsonReBean htmlJsonReBean = umAddressService.saveAddress(umAddressDomain);
                                    if (null != htmlJsonReBean && Objects.equals(htmlJsonReBean.getErrorCode(), HtmlJsonReBean.ERRORCODE)) {
                                        logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "保存用户地址失败 userinfoOcode为"+userinfoOcode);
                                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存用户地址失败 userinfoOcode为"+userinfoOcode);
                                    }
                                    addressCodeList.add(htmlJsonReBean.getDataObj().toString());
                                }
                                for (String addressCode : addressCodeList) {
                                    Map<String, Object> addressMap =new HashMap<>();
                                    addressMap.put("tenantCode", "796758877233610836");
                                    addressMap.put("addressCode", addressCode);
                                    SupQueryResult<UmAddressReDomain> umAddressReDomainSupQueryResult = umAddressService.queryAddressPage(addressMap);
                                    if (ListUtil.isEmpty(umAddressReDomainSupQueryResult.getList())) {
                                        logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.umAddressReDomainSupQueryResult", "保存用户地址失败 userinfoOcode为"+userinfoOcode);
                                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存用户地址失败 userinfoOcode为"+userinfoOcode);
                                    }
                                    UmAddressReDomain umAddressReDomain = umAddressReDomainSupQueryResult.getList().get(0);
                                    HtmlJsonReBean htmlJsonReBean = umAddressService.updateAddressState(umAddressReDomain.getAddressId(), 1, umAddressReDomain.getDataState());
                                    if (null != htmlJsonReBean && Objects.equals(htmlJsonReBean.getErrorCode(), HtmlJsonReBean.ERRORCODE)) {
                                        logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "修改用户地址状态失败 userinfoOcode为"+userinfoOcode+"\taddressCocde为： "+addressCode);
                                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改用户地址状态失败 userinfoOcode为"+userinfoOcode+"\taddressCocde为： "+addressCode);
                                    }
                                }
                            }
                        }
                        if (numSheet == 3) {
                            /**
                             * 循环获取用户发票信息
                             */
                            List<InvUserinvDomainBean> invUserinvDomainListAll = new ArrayList<InvUserinvDomainBean>();
                            for (int rowIndex = firstRowIndex + 1; rowIndex <= lastRowIndex; rowIndex++) {
                                Row row = sheet.getRow(rowIndex);
                                InvUserinvDomainBean invUserinvDomainBean = new InvUserinvDomainBean();
                                invUserinvDomainBean.setTenantCode("796758877233610836");
                                invUserinvDomainBean.setUserinfoOcode(getCellValueByCell(row.getCell(0)));
                                invUserinvDomainBean.setUserinvMember(getCellValueByCell(row.getCell(1)));
                                invUserinvDomainBean.setUserinvNo(getCellValueByCell(row.getCell(2)));
                                invUserinvDomainBean.setUserinvBankname(getCellValueByCell(row.getCell(3)));
                                invUserinvDomainBean.setUserinvBankno(getCellValueByCell(row.getCell(4)));
                                invUserinvDomainBean.setUserinvSort(getCellValueByCell(row.getCell(5)));
                                invUserinvDomainBean.setUserinvUadd(getCellValueByCell(row.getCell(9)));
                                invUserinvDomainBean.setUserinvPhone(getCellValueByCell(row.getCell(11)));
                                invUserinvDomainListAll.add(invUserinvDomainBean);
                            }
                            logger.info(CODE + ".initialUserInformations.invUserinvDomainListAll", JsonUtil.buildNormalBinder().toJson(invUserinvDomainListAll));

                            for (InvUserinvDomainBean invUserinvDomainBean : invUserinvDomainListAll) {
                                String userinfoOcode = invUserinvDomainBean.getUserinfoOcode();
                                HashMap<String, Object> userMap = new HashMap<String, Object>();
                                userMap.put("tenantCode", "796758877233610836");
                                userMap.put("userinfoOcode", userinfoOcode);
                                SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userMap);
                                if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                                    logger.error(CODE + ".initialUserInformations.umUserinfoReDomainBeanSupQueryResult.getList()", "第四个SHEET的的userinfoOcode" + userinfoOcode + "不正确");
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "第四个SHEET的的userinfoOcode" + userinfoOcode + "不正确");
                                }
                                UmUserinfoReDomainBean umUserinfoDomain = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                                userMap.remove("userinfoOcode");
                                userMap.put("userPcode", umUserinfoDomain.getUserinfoCode());
                                SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userService.queryUserPage(userMap);
                                if (ListUtil.isEmpty(umUserReDomainBeanSupQueryResult.getList())) {
                                    logger.error(CODE + ".initialUserInformations.umUserReDomainBeanSupQueryResult.getList()", "没有对应的user数据，userPcode为： " + umUserinfoDomain.getUserinfoCode());
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有对应的user数据，userPocde为： " + umUserinfoDomain.getUserinfoCode());
                                }
                                UmUserReDomainBean umUserReDomainBean = umUserReDomainBeanSupQueryResult.getList().get(0);
                                invUserinvDomainBean.setUserCode(umUserReDomainBean.getUserCode());
                                InvUserinvDomain invUserinvDomain = new InvUserinvDomain();
                                //保存发票信息
                                BeanUtils.copyAllPropertysNotNull(invUserinvDomain, invUserinvDomainBean);
                                HtmlJsonReBean htmlJsonReBean = invUserinvService.saveUserinv(invUserinvDomain);
                                if (null != htmlJsonReBean && Objects.equals(htmlJsonReBean.getErrorCode(), HtmlJsonReBean.ERRORCODE)) {
                                    logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "保存用户发票信息失败 userinfoOcode为"+userinfoOcode);
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存用户发票信息失败 userinfoOcode为"+userinfoOcode);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.error(CODE + ".initialUserInformations.getExcelData.e",  e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
        }

        return new HtmlJsonReBean("初始化用户信息成功");
    }
}
