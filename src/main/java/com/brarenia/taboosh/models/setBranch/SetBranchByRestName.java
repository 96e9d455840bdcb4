package com.brarenia.taboosh.models.setBranch;

/**
 * Request body for the branches of a restaurant. HomeFragment only declares and logs it.
 */
public class SetBranchByRestName {
}
