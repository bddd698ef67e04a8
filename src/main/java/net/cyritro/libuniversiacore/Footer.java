package net.cyritro.libuniversiacore;

/** A dashboard widget of the footer section (the section is told apart by the class). */
public class Footer extends BaseItem {
}
