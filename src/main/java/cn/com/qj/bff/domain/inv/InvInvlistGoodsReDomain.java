package cn.com.qj.bff.domain.inv;

import java.io.Serializable;

/** 开票商品 */
public class InvInvlistGoodsReDomain extends InvInvlistGoodsDomain implements Serializable {
}
