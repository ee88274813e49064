/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class CampaignDetails {
}
