package cn.com.qj.bff.controller.um;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargeDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.mh.VdFaccountOuterCtrlDomainMH;
import cn.com.qj.bff.domain.reb.RebUpointsDomain;
import cn.com.qj.bff.domain.rs.RsBrandDomain;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UserinfoThemeBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.rs.RsBrandService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdMemberAccountService;
import cn.com.qj.bff.util.SettleEnum;

import com.yqbsoft.laser.service.esb.core.transformer.QueryResult;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping(value = "/web/um/userDealer", name = "经销商会员")
public class UserDealerCon extends UserComCon {

    private static String CODE = "um.userDealer.con";

    @Autowired
    private UserService userService;
    //查询品牌的信息
    @Autowired
    private RsBrandService rsBrandService;
    //查询渠道信息
    @Autowired
    private DisChannelService disChannelService;
    //crp账户管理
    @Autowired
    private CrpUrechargeService crpUrechargeService;
    //会员积分
    @Autowired
    private RebUpointsService rebUpointsService;
    //vd
    @Autowired
    private VdMemberAccountService vdMemberAccountService;


    public static String checkFile(MultipartFile file) throws Exception {
        //判断文件是否存在
        if (null == file) {
            throw new RuntimeException("文件不存在！");
        }
        //获得文件名
        String fileName = file.getOriginalFilename();
        //判断文件是否是excel文件
        if (!fileName.endsWith("xls") && !fileName.endsWith("xlsx")) {
            throw new RuntimeException("不是excel文件");
        }
        return fileName;
    }

    public static Workbook getWorkBook(MultipartFile file) {
        //获得文件名
        String fileName = file.getOriginalFilename();
        //创建Workbook工作薄对象，表示整个excel
        Workbook workbook = null;
        try {
            //获取excel文件的io流
            InputStream is = file.getInputStream();
            //根据文件后缀名不同(xls和xlsx)获得不同的Workbook实现类对象
            if (fileName.endsWith("xls")) {
                //2003
                workbook = new HSSFWorkbook(is);
            } else if (fileName.endsWith("xlsx")) {
                //2007 及2007以上
                workbook = new XSSFWorkbook(is);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return workbook;
    }

    public HtmlJsonReBean saveUserStoreCommonForInitialUser(UmUserDomainBean umUserDomainBean, String userinfoQuality, Boolean boo) {
        //设置默认信息
        umUserDomainBean.setTenantCode("796758877233610836");
        umUserDomainBean.setUserType(0);
        umUserDomainBean.setUserinfoQuality(userinfoQuality);
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoCompname())) {
            umUserDomainBean.setUserinfoCompname(umUserDomainBean.getUserPhone());
        }
        //调用DMS保存用户
        return userService.sendOpenUserinfo(umUserDomainBean);
    }

    /**
     * 获取品牌的名称（这里代表分公司名称）的品牌编码
     * @param mschannelName
     * @param tenantCode
     * @return
     * */
    public RsBrandDomain queryBrandByName(String mschannelName, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("brandName", mschannelName);
        map.put("tenantCode", tenantCode);
        SupQueryResult<RsBrandReDomain> rsBrandReDomainSupQueryResult = rsBrandService.queryBrandPage(map);
        if (rsBrandReDomainSupQueryResult != null && !ListUtil.isEmpty(rsBrandReDomainSupQueryResult.getList())) {
            return rsBrandReDomainSupQueryResult.getList().get(0);
        } else {
            throw new RuntimeException("品牌名称在DMS尚未维护");
        }
    }

    public String queryDisChannelCode(String userinfoDischannelname, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelName", userinfoDischannelname);
        map.put("tenantCode", tenantCode);
        SupQueryResult<DisChannelReDomain> qlist = disChannelService.queryChannelPage(map);
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            return qlist.getList().get(0).getChannelCode();
        } else {
            throw new RuntimeException("渠道名称在DMS尚未维护");
        }
    }

    private static String getCellValueByCell(Cell cell) {
        if (cell != null) {
            if (cell.toString().trim().equals("")) {
                return "";
            }
        } else {
            return "";
        }
        String cellValue = "";
        //获取单元格类型
        int cellType = cell.getCellType();
        //根据单元格类型获取值
        switch (cellType) {
            case 1: //文本
                cellValue = cell.getStringCellValue();
                break;
            case 4: //布尔类型
                cellValue = cell.getBooleanCellValue() + "";
                break;
            case 0: //数字，按文本读取
                cell.setCellType(1);
                cellValue = cell.getStringCellValue();
                break;
            case 3: //空白
                cellValue = "";
                break;
            case 2: //公式
                cellValue = cell.getStringCellValue();
                break;
            case 5: //错误
                cellValue = "";
                break;
            default:
                cellValue = "";
                break;
        }
        return cellValue.trim().replace(" ", "");
    }

    @RequestMapping(value = "queryUserDealerPageByUserByBrand.json", name = "查询当前操作员下的用户")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByUserByBrand(HttpServletRequest request) {
        //查询参数转换
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        param.put("userinfoParentCode", BaseInterUtil.getMemberCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            //查询状态默认是0、-1
            if (null == param.get("dataState")) {
                param.put("dataStateStr", "0,-1");
            }
        }
        UmUserReDomainBean userByUserCode = userService.getUserByUserCode(userSession.getUserCode(), getTenantCode(request));
        //cacode为空时按操作员的用户编码查询下级
        if (StringUtils.isBlank(userByUserCode.getUserCacode())) {
            logger.debug(CODE + ".queryUserDealerPageByUser", "param is null");
            Map<String, Object> userinfoQuaMap = new HashMap<>();
            userinfoQuaMap.put("userinfoQuaVaule1", "1");
            //操作员用户编码
            userinfoQuaMap.put("userinfoQuaUrl1", userSession.getUserCode());
            userinfoQuaMap.put("tenantCode", getTenantCode(request));
            List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = userService.queryUserinfoQuaList(userinfoQuaMap);
            if (CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
                return new QueryResult();
            }
            //把下级信息都过滤出来
            param.put("userinfoCode", umUserinfoQuaReDomains.stream().map(userinfoQua -> userinfoQua.getUserinfoCode()).collect(Collectors.joining(",")));
        } else {
            //按cacode查询下级
            Map<String, Object> userinfoQuaMap = new HashMap<>();
            userinfoQuaMap.put("userinfoQuaVaule1", "1");
            userinfoQuaMap.put("tenantCode", getTenantCode(request));
            userinfoQuaMap.put("userinfoQuaKey", userByUserCode.getUserCacode());
            List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = userService.queryUserinfoQuaList(userinfoQuaMap);
            if (!CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
                param.put("userinfoCode", umUserinfoQuaReDomains.stream().map(userinfoQua -> userinfoQua.getUserinfoCode()).collect(Collectors.joining(",")));
            } else {
                //没有下级经销商 返回空
                return new QueryResult();
            }
        }
        return queryUserinfoPageComes(request, null, param);
    }


    /*
     * 功能描述: excel数据导入，读取第二个SHEET并初始化账户
     * @param file
     * @return:
     */

    private HtmlJsonReBean getExcelDataForSaveUserOpenAccout(MultipartFile file) {
        //1.获取文件名并进行检验
        try {
            UserDealerCon.checkFile(file);
        } catch (Exception e) {
            logger.error(CODE + ".initialUserInformations.getExcelData.fileName", e.getMessage());
            return new HtmlJsonReBean("error", e.getMessage());
        }
        XSSFWorkbook workbook = null;
        //2.获得Workbook工作薄对象
        workbook = (XSSFWorkbook) UserDealerCon.getWorkBook(file);
        if (workbook != null) {
            for (int sheetNum = 0; sheetNum < workbook.getNumberOfSheets(); sheetNum++) {
                //获得当前sheet工作表
                XSSFSheet sheet = workbook.getSheetAt(sheetNum);
                //获得当前sheet的开始行
                int firstRowNum = sheet.getFirstRowNum();
                //获得当前sheet的结束行
                int lastRowNum = sheet.getLastRowNum();
                //循环除了第一行的所有行
                /*
                 * 是否签约，不签约的原因，是否失效等字段数据在sheet2中
                 * */
                if (sheet != null && sheetNum == 1) {
                    //新建一个userinfoThemeBeanListAll 全局的主题信息
                    List<UserinfoThemeBean> userinfoThemeBeanListAll = new ArrayList<>();
                    for (int rowNum = firstRowNum + 1; rowNum <= lastRowNum; rowNum++) {
                        Row row = sheet.getRow(rowNum);
                        if (null == row) {
                            continue;
                        }
                        //主题编码
                        UserinfoThemeBean userinfoThemeBean = new UserinfoThemeBean();
                        //经销商编码
                        userinfoThemeBean.setUserinfoOCode(getCellValueByCell(row.getCell(0)));
                        //签约品牌
                        userinfoThemeBean.setSignBrand(getCellValueByCell(row.getCell(2)));
                        //公司的主体
                        userinfoThemeBean.setCompanyTheme(getCellValueByCell(row.getCell(3)));
                        //系统主体公司编码
                        userinfoThemeBean.setCompanyCode(getCellValueByCell(row.getCell(4)));
                        //合作伙伴类型
                        userinfoThemeBean.setPartnerType(getCellValueByCell(row.getCell(5)));
                        //公司的联系人
                        userinfoThemeBean.setBusContactPerson(getCellValueByCell(row.getCell(6)));
                        //设置公司联系电话
                        userinfoThemeBean.setBusContactPhone(getCellValueByCell(row.getCell(7)));
                        //最低提货额
                        userinfoThemeBean.setMinAmount(getCellValueByCell(row.getCell(8)));
                        //签约渠道名称
                        userinfoThemeBean.setCustomerChannelName(getCellValueByCell(row.getCell(9)));
                        //二级战区
                        userinfoThemeBean.setSecClass(getCellValueByCell(row.getCell(10)));
                        //三级战区
                        userinfoThemeBean.setThrClass(getCellValueByCell(row.getCell(11)));
                        //是否签约
                        userinfoThemeBean.setSignWhether(getCellValueByCell(row.getCell(12)));
                        //不签约的原因
                        userinfoThemeBean.setSignNotReson(getCellValueByCell(row.getCell(13)));
                        //是否失效
                        userinfoThemeBean.setValidityWhether(getCellValueByCell(row.getCell(14)));
                        /**
                         * 新定义的结算方式
                         * */
                        //支付方式
                        userinfoThemeBean.setPaymentMethod(getCellValueByCell(row.getCell(15)));
                        //结算方式
                        userinfoThemeBean.setSettleMethodName(getCellValueByCell(row.getCell(16)));
                        //对账方式
                        userinfoThemeBean.setAccountMethod(getCellValueByCell(row.getCell(17)));
                        //授信额度
                        userinfoThemeBean.setCreditAmout(getCellValueByCell(row.getCell(18)));
                        //达标保证金
                        userinfoThemeBean.setBond(getCellValueByCell(row.getCell(19)));
                        //备注
                        userinfoThemeBean.setMemo(getCellValueByCell(row.getCell(20)));
                        userinfoThemeBeanListAll.add(userinfoThemeBean);
                    }
                    for (UserinfoThemeBean userinfoThemeDomain : userinfoThemeBeanListAll) {
                        String userinfoOCode = userinfoThemeDomain.getUserinfoOCode();
                        HashMap<String, Object> userMap = new HashMap<>();
                        userMap.put("tenantCode", "796758877233610836");
                        userMap.put("userinfoOcode", userinfoOCode);
                        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userMap);
                        if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                            logger.error(CODE + ".initialUserInformations.umUserinfoReDomainBeanSupQueryResult.getList()", "第二个SHEET的的userinfoOcode" + userinfoOCode + "不正确");
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "第二个SHEET的userinfoOcode" + userinfoOCode + "不正确");
                        }
                        UmUserinfoReDomainBean umUserinfoDomain = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                        logger.info(CODE + ".initialUserInformations.umUserinfoDomain1", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));

                        // 获取输入的品牌名称
                        String signBrand = userinfoThemeDomain.getSignBrand();
                        //校验品牌名称自身是否为空
                        if (StringUtils.isEmpty(signBrand)) {
                            logger.error(CODE + ".sendUpdateExUserUserinfo.saveOpenAccout品牌名称" + userinfoThemeDomain.getSignBrand() + "不能为空");
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "品牌名称" + userinfoThemeDomain.getSignBrand() + "不能为空");
                        } else {
                            HashMap<String, Object> brandMap = new HashMap<>();
                            brandMap.put("tenantCode", "796758877233610836");
                            //品牌名称
                            brandMap.put("brandName", signBrand);
                            RsBrandReDomain brandByName = rsBrandService.getBrandByName(signBrand, "796758877233610836");
                            //校验不存在
                            if (brandByName == null) {
                                logger.error(CODE + ".sendUpdateExUserUserinfo.saveOpenAccout品牌名称" + userinfoThemeDomain.getSignBrand() + "DMS暂未维护");
                                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "品牌名称" + userinfoThemeDomain.getSignBrand() + "DMS暂未维护");
                            } else {
                                //判断crp账户已经存在
                                Map<String, Object> crpMap = new HashMap<String, Object>();
                                crpMap.put("userinfoCode", umUserinfoDomain.getUserinfoCode());
                                crpMap.put("tenantCode", umUserinfoDomain.getTenantCode());
                                //使用品牌定位DMS
                                crpMap.put("memberCode", brandByName.getMemberCode());

                                SupQueryResult<CrpUrechargeReDomain> queryResult = crpUrechargeService.queryCrpUrechargePage(crpMap);
                                if (queryResult != null && CollectionUtils.isNotEmpty(queryResult.getList())) {
                                    logger.error(CODE + ".sendUpdateExUserUserinfo.账户已经存在" + umUserinfoDomain.getUserinfoCode());
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, CODE + ".sendUpdateExUserUserinfo.账户已经存在" + umUserinfoDomain.getUserinfoCode());
                                }

                                CrpUrechargeDomain crpUrechargeDomain = new CrpUrechargeDomain();
                                crpUrechargeDomain.setTenantCode(umUserinfoDomain.getTenantCode());
                                crpUrechargeDomain.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
                                crpUrechargeDomain.setUserinfoName(umUserinfoDomain.getUserinfoCompname());
                                //品牌编码
                                crpUrechargeDomain.setMemberCode(brandByName.getMemberCode());
                                //品牌名称
                                crpUrechargeDomain.setMemberName(signBrand);
                                crpUrechargeDomain.setRechargeCategory("2");
                                crpUrechargeDomain.setRechargeMode("1");
                                //先款后货/其他 不做充值操作
                                if (userinfoThemeDomain.getSettleMethodName().equals(SettleEnum.xiankuanhouhuo.getDesc())
                                        || userinfoThemeDomain.getSettleMethodName().equals(SettleEnum.qita.getDesc())) {
                                    crpUrechargeDomain.setRechargeAllmoney(new BigDecimal("0"));
                                    crpUrechargeDomain.setRechargeSmoney(new BigDecimal("0"));
                                } else {
                                    //其他结算方式按授信额度设置crp模块的金额
                                    BigDecimal creditAmout = BigDecimal.ZERO;
                                    if (!StringUtils.isEmpty(userinfoThemeDomain.getCreditAmout())) {
                                        creditAmout = new BigDecimal(userinfoThemeDomain.getCreditAmout());
                                    }
                                    crpUrechargeDomain.setRechargeAllmoney(creditAmout);
                                    crpUrechargeDomain.setRechargeSmoney(creditAmout);
                                }
                                crpUrechargeDomain.setRechargeName1(userinfoThemeDomain.getCompanyTheme());
                                crpUrechargeDomain.setChannelCode(brandByName.getChannelCode());
                                //初始化CRP 信息
                                HtmlJsonReBean htmlJsonReBeanCrp = crpUrechargeService.saveCrpUrechargeNew(crpUrechargeDomain);
                                if (null != htmlJsonReBeanCrp && "-1".equals(htmlJsonReBeanCrp.getErrorCode())) {
                                    logger.error(CODE + ".initialUserInformations.htmlJsonReBeanCrp 初始化失败");
                                    return htmlJsonReBeanCrp;
                                }
                                //初始化积分账户
                                RebUpointsDomain rebUpointsDomain = new RebUpointsDomain();
                                rebUpointsDomain.setTenantCode(umUserinfoDomain.getTenantCode());
                                //渠道编码
                                rebUpointsDomain.setChannelCode(brandByName.getChannelCode());
                                //userinfo
                                rebUpointsDomain.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
                                rebUpointsDomain.setUserinfoName(umUserinfoDomain.getUserinfoCompname());
                                //根据品牌走维度
                                rebUpointsDomain.setMemberCode(brandByName.getMemberCode());
                                //品牌名称
                                rebUpointsDomain.setMemberName(signBrand);
                                rebUpointsDomain.setUpointsType("1");
                                rebUpointsDomain.setPointsUserqua(userinfoThemeDomain.getCompanyTheme());
                                rebUpointsDomain.setUpointsNum(BigDecimal.ZERO);
                                rebUpointsDomain.setUpointsLnum(BigDecimal.ZERO);
                                rebUpointsDomain.setUpointsOnum(BigDecimal.ZERO);
                                HtmlJsonReBean htmlJsonReBeanUpoints = rebUpointsService.saveUpoints(rebUpointsDomain);
                                if (null != htmlJsonReBeanUpoints && "-1".equals(htmlJsonReBeanUpoints.getErrorCode())) {
                                    logger.error(CODE + ".initialUserInformations.htmlJsonReBeanUpoints 初始化失败");
                                    return htmlJsonReBeanUpoints;
                                }
                                //开通vd 批次统一都是0201
                                VdFaccountOuterCtrlDomainMH vdFaccountOuterCtrlDomain = new VdFaccountOuterCtrlDomainMH();
                                String batchcode = "0201";
                                vdFaccountOuterCtrlDomain.setFaccountDefBatchcode(batchcode);
                                vdFaccountOuterCtrlDomain.setMerchantCode(umUserinfoDomain.getUserinfoCode());
                                vdFaccountOuterCtrlDomain.setMerchantName(null == umUserinfoDomain.getUserinfoCompname() ? umUserinfoDomain.getUserinfoConPhone() : umUserinfoDomain.getUserinfoCompname());
                                vdFaccountOuterCtrlDomain.setTenantCode(umUserinfoDomain.getTenantCode());
                                vdFaccountOuterCtrlDomain.setFaccountOuterCtrlExno(umUserinfoDomain.getUserinfoCode());
                                //开通vd的回调地址
                                vdFaccountOuterCtrlDomain.setFaccountOuterCtrlCallurl("um.user.udateCallFaccount");
                                vdFaccountOuterCtrlDomain.setChannelCode(brandByName.getChannelCode());
                                vdFaccountOuterCtrlDomain.setChannelName(brandByName.getChannelName());
                                vdFaccountOuterCtrlDomain.setGoodsClass("b2b");
                                //付款中心的品牌编码
                                vdFaccountOuterCtrlDomain.setMemberMcode("20000210486436");
                                //往付款中心开户固定的 品牌
                                vdFaccountOuterCtrlDomain.setMemberMname("14000000001B2C");
                                //代表账户明细记录dms的品牌
                                vdFaccountOuterCtrlDomain.setMemberCode(brandByName.getMemberCode());
                                vdFaccountOuterCtrlDomain.setMemberName(signBrand);
                                vdFaccountOuterCtrlDomain.setFaccountReqno(userinfoThemeDomain.getCompanyTheme());
                                HtmlJsonReBean htmlJsonReBeanVd = vdMemberAccountService.saveOpenFaccoun(vdFaccountOuterCtrlDomain);
                                if (null != htmlJsonReBeanVd && "-1".equals(htmlJsonReBeanVd.getErrorCode())) {
                                    logger.error(CODE + ".initialUserInformations.htmlJsonReBeanVd 初始化失败");
                                    return htmlJsonReBeanVd;
                                }
                                Map<String, List<UserinfoThemeBean>> userinfoOCodeMap = userinfoThemeBeanListAll.stream().collect(Collectors.groupingBy(UserinfoThemeBean::getUserinfoOCode));
                                logger.info(CODE + ".initialUserInformations.userinfoThemeBeanListAll", JsonUtil.buildNormalBinder().toJson(userinfoThemeBeanListAll));
                                logger.info(CODE + ".initialUserInformations.userinfoOCodeMap", JsonUtil.buildNormalBinder().toJson(userinfoOCodeMap));
                            }
                        }
                    }
                }
            }
        }
        return new HtmlJsonReBean("初始化用户账户成功");
    }

}
