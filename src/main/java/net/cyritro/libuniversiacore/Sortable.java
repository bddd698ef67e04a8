package net.cyritro.libuniversiacore;

/** A dashboard widget of the sortable section (the section is told apart by the class). */
public class Sortable extends BaseItem {
}
