package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

/** 商品SKU（查询结果） */
public class RsSkuReDomain extends RsSkuDomain implements Serializable {
}
