package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

/**
 * A row of PromotionTotal; no screen reads its fields.
 */
public class Promotion implements Serializable {
}
