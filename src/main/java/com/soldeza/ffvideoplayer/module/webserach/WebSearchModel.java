/*
 * Model for the web search screen, adding nothing to the contract's Model interface.
 */
package com.soldeza.ffvideoplayer.module.webserach;

public class WebSearchModel implements WebSearchContract.Model{
}
