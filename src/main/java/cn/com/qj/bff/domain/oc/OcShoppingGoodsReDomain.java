package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/** 购物车商品（查询结果） */
public class OcShoppingGoodsReDomain extends OcShoppingGoodsDomain implements Serializable {
}
