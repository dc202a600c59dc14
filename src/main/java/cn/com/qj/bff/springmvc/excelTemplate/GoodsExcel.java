/*
 * Builds fixed field definitions for Excel templates. Each static method returns a list of two-key
 * maps, and each map pairs a display label (showName) with a field key (dataName). Every call
 * creates a fresh list and fresh maps, and entries keep the order in which they are added. Six
 * lists end with a memo entry, and in five of them its label reads as an error or exception
 * reason. Asterisks in the labels are kept verbatim as part of the text. There is no shared state,
 * so the methods can be called in any order.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields, so no instance is ever needed.
 */
public class GoodsExcel {
    /**
     * Shorter goods list of ten entries: name, type, price, skuNo as the goods code, unit,
     * on-shelf flag, front-end category, brand, and the two gmt timestamps.
     */
    public static List<Map<String, Object>> covertOrderRetailerGoodsExcelParamForMhGoods() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        // A new HashMap is made before each entry. Reusing one map would leave every list slot
        // pointing at the same object, holding only the last label and key.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品类型");
        paramMap.put("dataName", "goodsPro");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品价格");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "单位");
        paramMap.put("dataName", "partsnameNumunit");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        // dataOpbillstate is passed through as a key only; no mapping from its stored value to
        // readable text happens here.
        paramMap.put("showName", "是否上架");
        paramMap.put("dataName", "dataOpbillstate");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        // classtreeShopname is labelled as the front-end category, while the fuller goods list
        // uses classtreeName for the back-end category.
        paramMap.put("showName", "前台分类");
        paramMap.put("dataName", "classtreeShopname");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "品牌");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        // gmtCreate is labelled here as the on-shelf time, and gmtModified as the modification
        // time.
        paramMap.put("showName", "上架时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "修改时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);
        return mapList;
    }
    
    /**
     * Fuller goods list of sixteen entries. It adds barcode, two stock figures, spec, two units
     * with their conversion ratio, unit weight, three prices and the back-end category.
     */
    public static List<Map<String, Object>> covertOrderRetailerGoodsExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        // The barcode label here maps to goodsNo, whereas the warehouse inventory list maps its
        // barcode label to skuBarcode.
        paramMap.put("showName", "条码");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品类型");
        paramMap.put("dataName", "goodsPro");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        // goodsSupplynum is labelled sellable stock and goodsNum sales stock. The warehouse list
        // gives goodsSupplynum a different label.
        paramMap.put("showName", "可售库存");
        paramMap.put("dataName", "goodsSupplynum");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "销售库存");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品规格");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        // partsnameNumunit is the pricing unit and partsnameWeightunit the base unit.
        // goodsOneweight is labelled as the conversion ratio between them.
        paramMap.put("showName", "计价单位");
        paramMap.put("dataName", "partsnameNumunit");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "基础单位");
        paramMap.put("dataName", "partsnameWeightunit");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "单位换算比例");
        paramMap.put("dataName", "goodsOneweight");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "单重");
        paramMap.put("dataName", "goodsWeight");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        // Three price keys follow in turn: pricesetNprice as sale price, pricesetAsprice as cost
        // price and pricesetMakeprice as suggested retail price.
        paramMap.put("showName", "销售价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "成本价");
        paramMap.put("dataName", "pricesetAsprice");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "建议零售价");
        paramMap.put("dataName", "pricesetMakeprice");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "是否上架");
        paramMap.put("dataName", "dataOpbillstate");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        // classtreeName is labelled as the back-end category, in contrast to classtreeShopname in
        // the shorter list.
        paramMap.put("showName", "后台分类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);
       
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "品牌");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);
        return mapList;
    }
    
    /**
     * Warehouse inventory list of fifteen entries. It covers goods identity and attributes,
     * stocking figures, and warehouse type, code and name.
     */
    public static List<Map<String, Object>> covertWarehouseInventoryExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "品牌名称");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "规格");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品分类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品属性");
        paramMap.put("dataName", "attribute");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "箱包数");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "区域");
        paramMap.put("dataName", "targetChannelCode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "备货库存");
        // goodsSupplynum is labelled here as stocking inventory, beside goodsBnum for the stocking
        // difference and goodsSnum for occupied stock.
        paramMap.put("dataName", "goodsSupplynum");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "备货差额");
        paramMap.put("dataName", "goodsBnum");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        // This label and the two warehouse labels below end in a space, which is part of the
        // header text as written.
        paramMap.put("showName", "占用库存 ");
        paramMap.put("dataName", "goodsSnum");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "仓库类型");
        paramMap.put("dataName", "storeType");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "仓库号 ");
        paramMap.put("dataName", "warehouseCode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "仓库名称 ");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);
        return mapList;
    }
    
    /**
     * Stock add or release template of five entries, identified by skuNo and warehouseCode.
     */
    public static List<Map<String, Object>> covertCreateOpstoreExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*商品条码");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        // The label itself states the allowed handleType values: 0 adds stock and 1 releases it.
        // Nothing in this method checks them.
        paramMap.put("showName", "*添加或释放（0代表添加库存，1代表释放库存）");
        paramMap.put("dataName", "handleType");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*数量");
        paramMap.put("dataName", "skuNum");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*逻辑仓编码");
        paramMap.put("dataName", "warehouseCode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        // memo comes last, labelled as the error reason.
        paramMap.put("showName", "*错误原因");
        paramMap.put("dataName", "memo");
        mapList.add(paramMap);
        return mapList;
    }
    
    /**
     * Presale contract template of three entries: bill code, barcode and error reason.
     */
    public static List<Map<String, Object>> covertContractExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // This label starts with two asterisks, unlike the single asterisk used elsewhere. Labels
        // are kept exactly as written.
        paramMap.put("showName", "**预售订单编号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*商品条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*错误原因");
        paramMap.put("dataName", "memo");
        mapList.add(paramMap);
        return mapList;
    }
    
    /**
     * Employee template of four entries: login phone, employee name, company short name and error
     * reason.
     */
    public static List<Map<String, Object>> covertEmployeeNotPositionDepartExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*登陆手机号");
        paramMap.put("dataName", "employeePhone");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*员工名称");
        paramMap.put("dataName", "employeeName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*所属公司");
        paramMap.put("dataName", "companyShortname");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*错误原因");
        paramMap.put("dataName", "memo");
        mapList.add(paramMap);
        return mapList;
    }
    
    /**
     * Ordinary contract template of five entries, keyed by barcode, contract type, quantity and
     * store code, plus an error reason.
     */
    public static List<Map<String, Object>> coverteQrdinaryContractExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*商品条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        // The label states the contractType values: 0 means a new store and 1 means not.
        paramMap.put("showName", "*是否新店（0代表是，1代表否）");
        paramMap.put("dataName", "contractType");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*购买数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*门店编号");
        paramMap.put("dataName", "userinfoOcode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*错误原因");
        paramMap.put("dataName", "memo");
        mapList.add(paramMap);
        return mapList;
    }
    
    /**
     * Valet contract template of four entries. It identifies the channel by userinfoCode and the
     * goods by skuNo, while the ordinary template uses userinfoOcode and skuBarcode.
     */
    public static List<Map<String, Object>> coverteValetContractExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*渠道编号");
        paramMap.put("dataName", "userinfoCode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*SKU货品编号");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*订货数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        // The memo label here reads as an exception reason rather than an error reason.
        paramMap.put("showName", "*异常原因");
        paramMap.put("dataName", "memo");
        mapList.add(paramMap);
        return mapList;
    }
    
    /**
     * Customer-service assignment template of four entries: store code, phone, service staff name
     * and memo.
     */
    public static List<Map<String, Object>> covertCustreToEmployeeExectParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*门店编号");
        paramMap.put("dataName", "userinfoOcode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*手机号");
        paramMap.put("dataName", "employeePhone");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "*客服名称");
        paramMap.put("dataName", "employeeName");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        // In this list the memo entry is labelled as remarks, not as an error reason.
        paramMap.put("showName", "*备注");
        paramMap.put("dataName", "memo");
        mapList.add(paramMap);
        return mapList;
    }
    
}
