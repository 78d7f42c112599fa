-- UserData 数据库:登录窗体与主窗体所读的五张表
CREATE DATABASE IF NOT EXISTS UserData CHARACTER SET utf8mb4;
USE UserData;

-- 用户信息,Password 为大写MD5
CREATE TABLE IF NOT EXISTS userinformation (
    ID INT AUTO_INCREMENT PRIMARY KEY,
    UserName VARCHAR(64),
    ImgPath VARCHAR(255),
    Password CHAR(32),
    Phone VARCHAR(11),
    Level INT,
    Gender VARCHAR(8)
);

-- 房源,读取时不含最后一列
CREATE TABLE IF NOT EXISTS housingresources (
    ID INT AUTO_INCREMENT PRIMARY KEY,
    Master VARCHAR(64),
    HouseName VARCHAR(255),
    Address VARCHAR(255),
    Area VARCHAR(32),
    Price VARCHAR(32),
    CreationTime DATETIME,
    Description VARCHAR(255)
);

-- 最近出租,读取时不含最后一列
CREATE TABLE IF NOT EXISTS recentlyrented (
    ID INT AUTO_INCREMENT PRIMARY KEY,
    UserName VARCHAR(64),
    HouseName VARCHAR(255),
    Time DATETIME,
    Price VARCHAR(32)
);

-- 每年十二个月的销售点,读取时不含首尾两列
CREATE TABLE IF NOT EXISTS sales_statistics (
    Master VARCHAR(64),
    January INT, February INT, March INT, April INT, May INT, June INT,
    July INT, August INT, September INT, October INT, November INT, December INT,
    Year INT
);

-- 好友:每行是 user_id 的一位好友 friend_id
CREATE TABLE IF NOT EXISTS tb_friends (
    ID INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    friend_id INT
);
