package com.ls.gamesupport.promotion;

/** Empty placeholder class. */
public class PromotionPlaceholder {

}
