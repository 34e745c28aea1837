<?xml version="1.0" encoding="ISO-8859-1" ?>
<!DOCTYPE helpset
  PUBLIC "-//Sun Microsystems Inc.//DTD JavaHelp HelpSet Version 2.0//EN"
         "http://java.sun.com/products/javahelp/helpset_2_0.dtd">
<helpset version="2.0">
  <title>Skeleton Help</title>
  <maps>
    <homeID>intro</homeID>
    <mapref location="skeleton_map.jhm"/>
  </maps>
  <view>
    <name>TOC</name>
    <label>Contents</label>
    <type>javax.help.TOCView</type>
    <data>skeleton_toc.xml</data>
  </view>
  <presentation default="true">
    <name>MainWindow</name>
    <size width="640" height="480"/>
    <location x="100" y="100"/>
    <title>Skeleton Help</title>
    <toolbar>
      <helpaction>javax.help.BackAction</helpaction>
      <helpaction>javax.help.ForwardAction</helpaction>
      <helpaction>javax.help.HomeAction</helpaction>
    </toolbar>
  </presentation>
  <presentation>
    <name>popup</name>
    <size width="400" height="300"/>
  </presentation>
</helpset>
