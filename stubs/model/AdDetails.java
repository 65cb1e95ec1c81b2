package model;

/** Stand-in for the ads SDK's ad details. */
public class AdDetails {
}
